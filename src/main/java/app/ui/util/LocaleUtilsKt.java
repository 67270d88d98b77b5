/*
 * Three copies of the same search, over the locale lists of a Story, a StoryPage and a
 * StoryPageVariant. Each compares an entry's getLoc() with Locale.getDefault().getLanguage() using
 * exact, null-safe equality, stops at the first match, and otherwise falls back to index 0, which
 * fails on an empty list.
 */
package app.ui.util;

import app.story.model.Story;
import app.story.model.StoryLocale;
import app.story.model.StoryPage;
import app.story.model.StoryPageLocale;
import app.story.model.StoryPageVariant;
import app.story.model.StoryPageVariantLocale;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each picker returns the entry for the device language, or the first entry when none matches.
 */
public final class LocaleUtilsKt {
    public static final StoryLocale pickLocalizedName(Story story) {
        Intrinsics.checkNotNullParameter(story, "<this>");
        // Read on every call, so a change of device language affects the next pick. getLanguage
        // gives only the language part: for a device set to English (United States) it is "en", so
        // an entry whose loc is "en-US" does not match and the first entry is used instead.
        String language = Locale.getDefault().getLanguage();
        Iterator<StoryLocale> it = story.getLocales().iterator();
        StoryLocale storyLocale;
        while (true) {
            if (!it.hasNext()) {
                // Null marks no match; without this reset the last entry examined would be
                // returned as if it matched.
                storyLocale = null;
                break;
            }
            storyLocale = (StoryLocale) it.next();
            // With duplicate language codes the earliest entry wins, since the loop breaks on the
            // first match.
            if (Intrinsics.areEqual(storyLocale.getLoc(), language)) {
                break;
            }
        }
        if (storyLocale == null) {
            return (StoryLocale) story.getLocales().get(0);
        }
        return storyLocale;
    }

    public static final StoryPageLocale pickLocalizedEntry(StoryPage storyPage) {
        Intrinsics.checkNotNullParameter(storyPage, "<this>");
        String language = Locale.getDefault().getLanguage();
        Iterator<StoryPageLocale> it = storyPage.getLocales().iterator();
        StoryPageLocale storyPageLocale;
        while (true) {
            if (!it.hasNext()) {
                storyPageLocale = null;
                break;
            }
            storyPageLocale = (StoryPageLocale) it.next();
            if (Intrinsics.areEqual(storyPageLocale.getLoc(), language)) {
                break;
            }
        }
        if (storyPageLocale == null) {
            return (StoryPageLocale) storyPage.getLocales().get(0);
        }
        return storyPageLocale;
    }

    public static final StoryPageVariantLocale pickLocalizedText(StoryPageVariant storyPageVariant) {
        Intrinsics.checkNotNullParameter(storyPageVariant, "<this>");
        String language = Locale.getDefault().getLanguage();
        Iterator<StoryPageVariantLocale> it = storyPageVariant.getLocales().iterator();
        StoryPageVariantLocale storyPageVariantLocale;
        while (true) {
            if (!it.hasNext()) {
                storyPageVariantLocale = null;
                break;
            }
            storyPageVariantLocale = (StoryPageVariantLocale) it.next();
            if (Intrinsics.areEqual(storyPageVariantLocale.getLoc(), language)) {
                break;
            }
        }
        if (storyPageVariantLocale == null) {
            return (StoryPageVariantLocale) storyPageVariant.getLocales().get(0);
        }
        return storyPageVariantLocale;
    }
}
