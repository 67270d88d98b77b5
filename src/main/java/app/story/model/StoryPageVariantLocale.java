/*
 * Pairs a locale with a page variant's title in that locale, built directly or from a model2
 * StoryLabel; equals and hashCode use both strings.
 */
package app.story.model;

import java.io.Serializable;

import app.story.model2.StoryLabel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a story page variant localized content
public final class StoryPageVariantLocale implements Serializable {
    @NotNull private final String loc;
    @NotNull private final String title;

    public StoryPageVariantLocale(@NotNull String loc, @NotNull String title) {
        super();
        this.loc = loc;
        this.title = title;
    }

    @NotNull
    public final String getLoc() {
        return this.loc;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The label's getText supplies loc and its getTitle supplies title, in that order.
     */
    public StoryPageVariantLocale(@NotNull StoryLabel label) {
        this(label.getText(), label.getTitle());
    }

    @NotNull
    public String toString() {
        return "StoryPageVariantLocale(loc=" + this.loc + ", title=" + this.title + ")";
    }

    public int hashCode() {
        // Example: a loc hash of 10 and a title hash of 3 give 10*31 + 3 = 313.
        return this.loc.hashCode() * 31 + this.title.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryPageVariantLocale)) {
            return false;
        } else {
            StoryPageVariantLocale locale = (StoryPageVariantLocale)other;
            if (!Intrinsics.areEqual(this.loc, locale.loc)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, locale.title);
            }
        }
    }
}
