/*
 * A singleton that launches further screens: INSTANCE is the only instance, since the constructor
 * is private. openUrl is an instance method, while the screen openers are static. Every method
 * first checks its parameters with Kotlin's Intrinsics, which throws on null before any intent is
 * built. Only openUrl and openStories pass data; the other screens start with a bare explicit
 * intent.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralderia.ui.addvolumes.AddVolumesHostActivity;
import com.ralderia.ui.graphs.settings.displayed.DisplayedGraphsActivity;
import com.ralderia.ui.graphs.settings.ranges.GraphRangesActivity;
import com.ralderia.ui.parts.PartsHostActivity;
import com.ralderia.ui.presentation.PresentationActivity;
import com.ralderia.ui.pro.limited.PROLimitedController;
import com.ralderia.ui.pro.promo.PROPromoActivity;
import com.ralderia.ui.story.StoriesHostActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenNavigator {
    public static final ScreenNavigator INSTANCE = new ScreenNavigator();

    private ScreenNavigator() {
    }

    public final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            // Opens the URL with an implicit ACTION_VIEW intent, leaving the choice of app to the
            // system. Any exception from parsing or starting, such as no app being able to handle
            // the link, is swallowed, so the caller gets no signal that nothing opened.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    public static void openAddVolumes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, AddVolumesHostActivity.class));
    }

    public static void openDisplayedGraphs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, DisplayedGraphsActivity.class));
    }

    public static void openGraphRanges(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, GraphRangesActivity.class));
    }

    public static void openLimitedPro(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, PROLimitedController.class));
    }

    public static void openPromoPro(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, PROPromoActivity.class));
    }

    public static void openParts(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, PartsHostActivity.class));
    }

    public static void openPresentation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, PresentationActivity.class));
    }

    /**
     * The ids and the starting id travel as extras under key names taken from
     * StoriesHostActivity's companion. Sender and receiver therefore stay on the same keys.
     */
    public static void openStories(Context context, List<String> ids, String startId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(startId, "startId");
        Intent intent = new Intent(context, StoriesHostActivity.class);
        // The ids are joined into one comma-separated string with an empty prefix and postfix. A
        // limit of -1 means no limit, so the "..." truncation marker never appears. For example,
        // ["a","b","c"] becomes "a,b,c".
        intent.putExtra(StoriesHostActivity.Companion.getIdsExtra(), CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null));
        intent.putExtra(StoriesHostActivity.Companion.getStartIdExtra(), startId);
        context.startActivity(intent);
    }
}
