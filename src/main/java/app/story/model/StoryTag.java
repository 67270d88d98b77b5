/*
 * Holds a category code and an int type for a story, built directly or from a model2 StoryCategory
 * whose getCategoryName becomes code. Neither field has a getter, so they serve only toString,
 * equals and hashCode.
 */
package app.story.model;

import app.story.model2.StoryCategory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Entity representation for a stories category
public final class StoryTag {
    @NotNull private final String code;
    private final int type;

    public StoryTag(@NotNull String code, int type) {
        super();
        this.code = code;
        this.type = type;
    }

    public StoryTag(@NotNull StoryCategory category) {
        this(category.getCategoryName(), category.getType());
    }

    @NotNull
    public String toString() {
        return "StoryTag(code=" + this.code + ", type=" + this.type + ")";
    }

    public int hashCode() {
        // Example: code "A" hashes to 65, so type 2 gives 65*31 + 2 = 2017.
        return this.code.hashCode() * 31 + this.type;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoryTag)) {
            return false;
        } else {
            StoryTag tag = (StoryTag)other;
            if (!Intrinsics.areEqual(this.code, tag.code)) {
                return false;
            } else {
                return this.type == tag.type;
            }
        }
    }
}
