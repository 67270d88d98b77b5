/*
 * Value object for a story, built either from explicit field values or by converting an
 * app.story.model2.Story entity. The converting constructor reads scalar fields from the entity's
 * getters. Three private helpers turn its tag, category and group lists into StoryLocale, StoryTag
 * and StoryPage lists, and each helper calls the target type's own converting constructor. getKey
 * exposes storyId for the KeyedEntity contract, while equals and hashCode cover all fourteen
 * fields, so two stories with the same key but different content are unequal.
 */
package app.story.model;

import app.cache.KeyedEntity;
import app.story.model2.StoryCategory;
import app.story.model2.StoryGroup;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a story
public final class Story implements KeyedEntity<String> {
    @NotNull private final String storyId;
    /**
     * userId, order, important, displayType, ratePos, rateNeg, state and tags have no getter; they
     * are read only by toString, equals and hashCode.
     */
    private final int userId;
    @NotNull private final String name;
    private final boolean showTitle;
    @NotNull private final List<StoryLocale> locales;
    private final int order;
    private final int important;
    private final int displayType;
    private final int defaultShowTime;
    private final int ratePos;
    private final int rateNeg;
    private final int state;
    @NotNull private final List<StoryTag> tags;
    @NotNull private final List<StoryPage> pages;

    /**
     * Stores each argument as given, with no null checks and no copying of the lists. The
     * parameter named rate fills userId and content fills state, so callers must pass values in
     * exactly this positional order.
     */
    public Story(@NotNull String id, int rate, @NotNull String name, boolean showTitle, @NotNull List<StoryLocale> locales, int order, int important, int displayType, int defaultShowTime, int ratePos, int rateNeg, int content, @NotNull List<StoryTag> tags, @NotNull List<StoryPage> pages) {
        super();
        this.storyId = id;
        this.userId = rate;
        this.name = name;
        this.showTitle = showTitle;
        this.locales = locales;
        this.order = order;
        this.important = important;
        this.displayType = displayType;
        this.defaultShowTime = defaultShowTime;
        this.ratePos = ratePos;
        this.rateNeg = rateNeg;
        this.state = content;
        this.tags = tags;
        this.pages = pages;
    }

    /**
     * Maps entity getters to fields by position: getMaxLevel becomes userId, isLocked showTitle,
     * getCoverStyle important, getSize displayType, getSectionCount defaultShowTime, getRank
     * ratePos, getProgress rateNeg and getState state. Because many of these are ints, swapping
     * two arguments still compiles, so a reordering here goes unnoticed by the compiler.
     */
    public Story(@NotNull app.story.model2.Story storyEntity) {
        this(
            storyEntity.getId(),
            storyEntity.getMaxLevel(),
            storyEntity.getName(),
            storyEntity.isLocked(),
            toLocales(storyEntity.listTags()),
            storyEntity.getOrder(),
            storyEntity.getCoverStyle(),
            storyEntity.getSize(),
            storyEntity.getSectionCount(),
            storyEntity.getRank(),
            storyEntity.getProgress(),
            storyEntity.getState(),
            toTags(storyEntity.listCategories()),
            toPages(storyEntity.listGroups())
        );
    }

    /**
     * Converts each model2 tag into a StoryLocale, keeping iteration order; an empty iterable
     * yields an empty list. collectionSizeOrDefault presizes the list to the collection's size, or
     * to 10 when the iterable is not a Collection.
     */
    private static List<StoryLocale> toLocales(Iterable<app.story.model2.StoryTag> entities) {
        ArrayList<StoryLocale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (app.story.model2.StoryTag entity : entities) {
            list.add(new StoryLocale(entity));
        }
        return list;
    }

    /**
     * Same pattern as toLocales, producing one StoryTag per category in iteration order.
     */
    private static List<StoryTag> toTags(Iterable<StoryCategory> categories) {
        ArrayList<StoryTag> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (StoryCategory category : categories) {
            list.add(new StoryTag(category));
        }
        return list;
    }

    /**
     * Produces one StoryPage per group in order; each page's converting constructor in turn
     * converts that group's items and sections, so this call builds the whole nested page tree.
     */
    private static List<StoryPage> toPages(Iterable<StoryGroup> groups) {
        ArrayList<StoryPage> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (StoryGroup group : groups) {
            list.add(new StoryPage(group));
        }
        return list;
    }

    public final int getDefaultShowTime() {
        return this.defaultShowTime;
    }

    @NotNull
    public final String getStoryId() {
        return this.storyId;
    }

    @NotNull
    public final List<StoryLocale> getLocales() {
        return this.locales;
    }

    /**
     * The cache key is storyId alone, whereas equals compares every field, so equal keys do not
     * imply equal stories.
     */
    @NotNull
    @Override
    public String getKey() {
        return this.storyId;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final List<StoryPage> getPages() {
        return this.pages;
    }

    public final boolean getShowTitle() {
        return this.showTitle;
    }

    @NotNull
    public String toString() {
        return "Story(id=" + this.storyId + ", userId=" + this.userId + ", name=" + this.name + ", showTitle=" + this.showTitle + ", locales=" + this.locales + ", order=" + this.order + ", important=" + this.important + ", displayType=" + this.displayType + ", defaultShowTime=" + this.defaultShowTime + ", ratePos=" + this.ratePos + ", rateNeg=" + this.rateNeg + ", state=" + this.state + ", tags=" + this.tags + ", pages=" + this.pages + ")";
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, so equal stories
     * hash alike; int overflow wraps silently. Booleans add 1 or 0, and the list hashes depend on
     * element order and on each element's own hashCode.
     */
    public int hashCode() {
        int result = this.storyId.hashCode();
        result = result * 31 + this.userId;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.showTitle ? 1 : 0);
        result = result * 31 + this.locales.hashCode();
        result = result * 31 + this.order;
        result = result * 31 + this.important;
        result = result * 31 + this.displayType;
        result = result * 31 + this.defaultShowTime;
        result = result * 31 + this.ratePos;
        result = result * 31 + this.rateNeg;
        result = result * 31 + this.state;
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + this.pages.hashCode();
        return result;
    }

    /**
     * Returns false at the first mismatching field. Lists are equal only when they hold equal
     * elements in the same order, so the same pages in a different order make two stories unequal.
     * Objects of any other class, including app.story.model2.Story, never compare equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Story)) {
            return false;
        } else {
            Story story = (Story)other;
            if (!Intrinsics.areEqual(this.storyId, story.storyId)) {
                return false;
            } else if (this.userId != story.userId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, story.name)) {
                return false;
            } else if (this.showTitle != story.showTitle) {
                return false;
            } else if (!Intrinsics.areEqual(this.locales, story.locales)) {
                return false;
            } else if (this.order != story.order) {
                return false;
            } else if (this.important != story.important) {
                return false;
            } else if (this.displayType != story.displayType) {
                return false;
            } else if (this.defaultShowTime != story.defaultShowTime) {
                return false;
            } else if (this.ratePos != story.ratePos) {
                return false;
            } else if (this.rateNeg != story.rateNeg) {
                return false;
            } else if (this.state != story.state) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, story.tags)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.pages, story.pages);
            }
        }
    }
}
