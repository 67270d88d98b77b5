/*
 * Holds one locale's content for a story page: title, description, image and video URLs, and an
 * action button label with its link. It is built directly, or from the model2 page locale by
 * StoryPage.toLocales. equals and hashCode compare all seven strings, so a page's locale list
 * compares element by element.
 */
package app.story.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a story page localized content
public final class StoryPageLocale implements Serializable {
    @NotNull private final String videoURL;
    @NotNull private final String loc;
    @NotNull private final String title;
    @NotNull private final String desc;
    @NotNull private final String imageURL;
    @NotNull private final String actionBtn;
    @NotNull private final String actionLink;

    /**
     * All seven parameters are Strings, so only their position ties each value to its field.
     * videoURL comes first and loc second, unlike the other locale classes where loc leads; a swap
     * compiles without complaint.
     */
    public StoryPageLocale(@NotNull String videoURL, @NotNull String loc, @NotNull String title, @NotNull String desc, @NotNull String imageURL, @NotNull String actionBtn, @NotNull String actionLink) {
        super();
        this.videoURL = videoURL;
        this.loc = loc;
        this.title = title;
        this.desc = desc;
        this.imageURL = imageURL;
        this.actionBtn = actionBtn;
        this.actionLink = actionLink;
    }

    @NotNull
    public final String getActionBtn() {
        return this.actionBtn;
    }

    @NotNull
    public final String getActionLink() {
        return this.actionLink;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getImageURL() {
        return this.imageURL;
    }

    @NotNull
    public final String getLoc() {
        return this.loc;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getVideoURL() {
        return this.videoURL;
    }

    /**
     * Copies the entity's getters one to one, including getVideoUrl and getImageUrl into the URL
     * fields; the argument order must match the primary constructor exactly.
     */
    public StoryPageLocale(@NotNull app.story.model2.StoryPageLocale locale) {
        this(locale.getVideoUrl(), locale.getLoc(), locale.getTitle(), locale.getDesc(), locale.getImageUrl(), locale.getActionBtn(), locale.getActionLink());
    }

    @NotNull
    public String toString() {
        return "StoryPageLocale(videoURL=" + this.videoURL + ", loc=" + this.loc + ", title=" + this.title + ", desc=" + this.desc + ", imageURL=" + this.imageURL + ", actionBtn=" + this.actionBtn + ", actionLink=" + this.actionLink + ")";
    }

    public int hashCode() {
        // Starts from videoURL's hash, then for each later field in declaration order multiplies
        // by 31 and adds that field's hash; equal locales therefore hash alike, and overflow
        // wraps.
        return (((((this.videoURL.hashCode() * 31 + this.loc.hashCode()) * 31 + this.title.hashCode()) * 31 + this.desc.hashCode()) * 31 + this.imageURL.hashCode()) * 31 + this.actionBtn.hashCode()) * 31 + this.actionLink.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryPageLocale)) {
            return false;
        } else {
            StoryPageLocale locale = (StoryPageLocale)other;
            if (!Intrinsics.areEqual(this.videoURL, locale.videoURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loc, locale.loc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, locale.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, locale.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageURL, locale.imageURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.actionBtn, locale.actionBtn)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.actionLink, locale.actionLink);
            }
        }
    }
}
