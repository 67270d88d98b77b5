/*
 * Value object for one variant of a story page, holding an int id, a page id, a code, a name, an
 * order and per-locale titles. StoryPage.toVariants builds it from a model2 StorySection, and the
 * section's labels become StoryPageVariantLocale entries. equals and hashCode span all six fields.
 */
package app.story.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.story.model2.StoryLabel;
import app.story.model2.StorySection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a story page variant
public final class StoryPageVariant implements Serializable {
    /**
     * Only code and locales have getters; variantId, storyPageId, name and order surface only
     * through toString, equals and hashCode.
     */
    private final int variantId;
    @NotNull private final String storyPageId;
    @NotNull private final String code;
    @NotNull private final String name;
    private final int order;
    @NotNull private final List<StoryPageVariantLocale> locales;

    public StoryPageVariant(int id, @NotNull String storyPageId, @NotNull String code, @NotNull String name, int order, @NotNull List<StoryPageVariantLocale> locales) {
        super();
        this.variantId = id;
        this.storyPageId = storyPageId;
        this.code = code;
        this.name = name;
        this.order = order;
        this.locales = locales;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final List<StoryPageVariantLocale> getLocales() {
        return this.locales;
    }

    /**
     * getCaption fills storyPageId, getBody fills code and getName fills name; these three Strings
     * are positional, so swapping them still compiles.
     */
    public StoryPageVariant(@NotNull StorySection section) {
        this(
            section.getId(),
            section.getCaption(),
            section.getBody(),
            section.getName(),
            section.getOrder(),
            toLocales(section.listLabels())
        );
    }

    /**
     * One StoryPageVariantLocale per label in iteration order, presized to the collection size or
     * to 10 otherwise; an empty label list gives an empty list.
     */
    private static List<StoryPageVariantLocale> toLocales(Iterable<StoryLabel> labels) {
        ArrayList<StoryPageVariantLocale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
        for (StoryLabel label : labels) {
            list.add(new StoryPageVariantLocale(label));
        }
        return list;
    }

    @NotNull
    public String toString() {
        return "StoryPageVariant(id=" + this.variantId + ", storyPageId=" + this.storyPageId + ", code=" + this.code + ", name=" + this.name + ", order=" + this.order + ", locales=" + this.locales + ")";
    }

    public int hashCode() {
        // Each later field is added after a multiply by 31, so variantId ends up scaled by 31^5 =
        // 28629151; for example an id of 2 contributes 57258302 before the other terms, and
        // overflow wraps.
        return ((((this.variantId * 31 + this.storyPageId.hashCode()) * 31 + this.code.hashCode()) * 31 + this.name.hashCode()) * 31 + this.order) * 31 + this.locales.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryPageVariant)) {
            return false;
        } else {
            StoryPageVariant variant = (StoryPageVariant)other;
            if (this.variantId != variant.variantId) {
                return false;
            } else if (!Intrinsics.areEqual(this.storyPageId, variant.storyPageId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, variant.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, variant.name)) {
                return false;
            } else if (this.order != variant.order) {
                return false;
            } else {
                return Intrinsics.areEqual(this.locales, variant.locales);
            }
        }
    }
}
