/*
 * Stateless singleton KeyExtractor whose key is the Integer item itself, so a CheckableListAdapter
 * over Integers compares items directly against its selection set.
 */
package com.ralderia.app.findvolume;

import com.ralderia.app.adapter.CheckableListAdapter;

public final class IdentityTransform implements CheckableListAdapter.KeyExtractor<Integer, Integer> {
        public static final IdentityTransform INSTANCE = new IdentityTransform();
        private IdentityTransform() { }

        @Override public Integer extractKey(Integer input) {
            return input;
        }
    }
