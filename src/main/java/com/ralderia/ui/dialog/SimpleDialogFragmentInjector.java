/*
 * Static setter that assigns the EventBus to the dialog fragment's package-private presenter
 * field.
 */
package com.ralderia.ui.dialog;

import app.storage.EventBus;

public final class SimpleDialogFragmentInjector {
    public static void setPresenter(SimpleDialogFragment simpleDialogFragment, EventBus presenter) {
            simpleDialogFragment.presenter = presenter;
        }
    }
