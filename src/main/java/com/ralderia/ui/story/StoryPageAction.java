/*
 * Value object for an action on a story page: the page plus lists of codes and values. All three
 * must be non-null at construction, and equality is value-based over all three. The lists are
 * stored as passed, so later changes by the caller show through the getters and also change equals
 * and hashCode.
 */
package com.ralderia.ui.story;

import app.story.model.StoryPage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoryPageAction {
    private final StoryPage page;
    private final List<String> codes;
    private final List<String> values;

     public StoryPageAction(StoryPage page, List<String> codes, List<String> values) {
        super();
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(codes, "codes");
        Intrinsics.checkNotNullParameter(values, "values");

        this.page = page;
        this.codes = codes;
        this.values = values;
    }

    public final List<String> getCodes() {
        return this.codes;
    }

    public final List<String> getValues() {
        return this.values;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof StoryPageAction) {
            StoryPageAction that = (StoryPageAction)other;
            // areEqual delegates to equals. The fields are never null here, because the
            // constructor checks them.
            if(Intrinsics.areEqual(this.page, that.page)) {
                if(Intrinsics.areEqual(this.codes, that.codes)) {
                    if(Intrinsics.areEqual(this.values, that.values)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026. It agrees with equals because both use the same fields.
        return (this.page.hashCode() * 31 + this.codes.hashCode()) * 31 + this.values.hashCode();
    }

    @Override
    public String toString() {
        return "StoryPageAction(page=" + this.page + ", codes=" + this.codes + ", values=" + this.values + ")";
    }
}
