/*
 * Holds one locale's title and preview URL for a story, built directly or from a model2 StoryTag;
 * equals and hashCode cover all three strings so that Story can compare its locale lists element
 * by element.
 */
package app.story.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a story localized content
public final class StoryLocale {
    @NotNull private final String loc;
    @NotNull private final String title;
    @NotNull private final String previewURL;

    public StoryLocale(@NotNull String locale, @NotNull String title, @NotNull String previewURL) {
        super();
        this.loc = locale;
        this.title = title;
        this.previewURL = previewURL;
    }

    @NotNull
    public final String getLoc() {
        return this.loc;
    }

    @NotNull
    public final String getPreviewURL() {
        return this.previewURL;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The tag's getKey becomes loc and its getValue becomes previewURL, while its title carries
     * over unchanged.
     */
    public StoryLocale(@NotNull app.story.model2.StoryTag tag) {
        this(tag.getKey(), tag.getTitle(), tag.getValue());
    }

    @NotNull
    public String toString() {
        return "StoryLocale(loc=" + this.loc + ", title=" + this.title + ", previewURL=" + this.previewURL + ")";
    }

    public int hashCode() {
        // With field hashes a, b and c this yields (a*31 + b)*31 + c, that is 961a + 31b + c,
        // wrapping on int overflow; for example 1, 2 and 3 give 1026.
        return (this.loc.hashCode() * 31 + this.title.hashCode()) * 31 + this.previewURL.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryLocale)) {
            return false;
        } else {
            StoryLocale locale = (StoryLocale)other;
            if (!Intrinsics.areEqual(this.loc, locale.loc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, locale.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.previewURL, locale.previewURL);
            }
        }
    }
}
