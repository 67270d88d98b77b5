/*
 * Value object for one page of a story, carrying display flags, an action link, timing, a PollType
 * with choose bounds, per-locale content and a list of variants. Story.toPages calls the
 * StoryGroup-based constructor, which copies scalar getters into fields. That constructor also
 * converts the group's items and sections into StoryPageLocale and StoryPageVariant lists through
 * each class's own converting constructor. equals and hashCode span all thirteen fields.
 */
package app.story.model;

import app.speaker.types.PollType;
import app.story.model2.StoryGroup;
import app.story.model2.StorySection;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a storys page content
public final class StoryPage implements Serializable {
    @NotNull private final String pageId;
    /**
     * storyId and order have no getter; they take part only in toString, equals and hashCode.
     */
    @NotNull private final String storyId;
    @NotNull private final String name;
    private final boolean showTitle;
    private final boolean showDesc;
    @NotNull private final String actionLink;
    @NotNull private final List<StoryPageLocale> locales;
    private final int order;
    private final int showTime;
    @NotNull private final PollType type;
    private final int chooseMin;
    private final int chooseMax;
    @NotNull private final List<StoryPageVariant> variants;

    /**
     * Stores each argument as given; the parameter id fills pageId, which getId returns. chooseMin
     * and chooseMax are stored without being checked against each other or against the number of
     * variants.
     */
    public StoryPage(@NotNull String id, @NotNull String storyId, @NotNull String name, boolean showTitle, boolean showDesc, @NotNull String actionLink, @NotNull List<StoryPageLocale> locales, int order, int showTime, @NotNull PollType type, int chooseMin, int chooseMax, @NotNull List<StoryPageVariant> variants) {
        super();
        this.pageId = id;
        this.storyId = storyId;
        this.name = name;
        this.showTitle = showTitle;
        this.showDesc = showDesc;
        this.actionLink = actionLink;
        this.locales = locales;
        this.order = order;
        this.showTime = showTime;
        this.type = type;
        this.chooseMin = chooseMin;
        this.chooseMax = chooseMax;
        this.variants = variants;
    }

    /**
     * Maps by position: getLabelText supplies storyId, isEnabled showTitle, isVisible showDesc,
     * getCode actionLink, getLevel showTime, getSlot chooseMin and getKind chooseMax. Swapping two
     * of the int or boolean arguments still compiles, so the order here must stay aligned with the
     * primary constructor.
     */
    public StoryPage(@NotNull StoryGroup group) {
        this(
            group.getId(),
            group.getLabelText(),
            group.getName(),
            group.isEnabled(),
            group.isVisible(),
            group.getCode(),
            toLocales(group.listItems()),
            group.getOrder(),
            group.getLevel(),
            group.getType(),
            group.getSlot(),
            group.getKind(),
            toVariants(group.listSections())
        );
    }

    /**
     * Builds one StoryPageLocale per item in iteration order, presizing the list to the collection
     * size, or to 10 when the iterable is not a Collection; no items give an empty list.
     */
    private static List<StoryPageLocale> toLocales(Iterable<app.story.model2.StoryPageLocale> entities) {
        ArrayList<StoryPageLocale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (app.story.model2.StoryPageLocale entity : entities) {
            list.add(new StoryPageLocale(entity));
        }
        return list;
    }

    /**
     * One StoryPageVariant per section in iteration order; each variant converts its own section's
     * labels in turn.
     */
    private static List<StoryPageVariant> toVariants(Iterable<StorySection> sections) {
        ArrayList<StoryPageVariant> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (StorySection section : sections) {
            list.add(new StoryPageVariant(section));
        }
        return list;
    }

    @NotNull
    public final String getActionLink() {
        return this.actionLink;
    }

    public final int getChooseMax() {
        return this.chooseMax;
    }

    public final int getChooseMin() {
        return this.chooseMin;
    }

    @NotNull
    public final String getId() {
        return this.pageId;
    }

    @NotNull
    public final List<StoryPageLocale> getLocales() {
        return this.locales;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean getShowDesc() {
        return this.showDesc;
    }

    public final int getShowTime() {
        return this.showTime;
    }

    public final boolean getShowTitle() {
        return this.showTitle;
    }

    @NotNull
    public final PollType getType() {
        return this.type;
    }

    @NotNull
    public final List<StoryPageVariant> getVariants() {
        return this.variants;
    }

    @NotNull
    public String toString() {
        return "StoryPage(id=" + this.pageId + ", storyId=" + this.storyId + ", name=" + this.name + ", showTitle=" + this.showTitle + ", showDesc=" + this.showDesc + ", actionLink=" + this.actionLink + ", locales=" + this.locales + ", order=" + this.order + ", showTime=" + this.showTime + ", type=" + this.type + ", chooseMin=" + this.chooseMin + ", chooseMax=" + this.chooseMax + ", variants=" + this.variants + ")";
    }

    /**
     * Folds all thirteen fields with multiplier 31 in the order equals checks them; booleans add 1
     * or 0, type adds its own hashCode, and overflow wraps.
     */
    public int hashCode() {
        int result = this.pageId.hashCode();
        result = result * 31 + this.storyId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.showTitle ? 1 : 0);
        result = result * 31 + (this.showDesc ? 1 : 0);
        result = result * 31 + this.actionLink.hashCode();
        result = result * 31 + this.locales.hashCode();
        result = result * 31 + this.order;
        result = result * 31 + this.showTime;
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.chooseMin;
        result = result * 31 + this.chooseMax;
        result = result * 31 + this.variants.hashCode();
        return result;
    }

    /**
     * type is compared with !=, so pages match on it only when both hold the very same PollType
     * instance. The other object fields go through Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals. The list fields must match element by element in order.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryPage)) {
            return false;
        } else {
            StoryPage page = (StoryPage)other;
            if (!Intrinsics.areEqual(this.pageId, page.pageId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.storyId, page.storyId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, page.name)) {
                return false;
            } else if (this.showTitle != page.showTitle) {
                return false;
            } else if (this.showDesc != page.showDesc) {
                return false;
            } else if (!Intrinsics.areEqual(this.actionLink, page.actionLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locales, page.locales)) {
                return false;
            } else if (this.order != page.order) {
                return false;
            } else if (this.showTime != page.showTime) {
                return false;
            } else if (this.type != page.type) {
                return false;
            } else if (this.chooseMin != page.chooseMin) {
                return false;
            } else if (this.chooseMax != page.chooseMax) {
                return false;
            } else {
                return Intrinsics.areEqual(this.variants, page.variants);
            }
        }
    }
}
