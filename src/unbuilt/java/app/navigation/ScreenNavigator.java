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

import kotlin.c0.m;
import kotlin.h0.d.k;

/**
 * Singleton reached through INSTANCE. The private constructor prevents other instances.
 */
public final class ScreenNavigator {
    public static final ScreenNavigator INSTANCE = new ScreenNavigator();

    private ScreenNavigator() {
    }

    /**
     * The intent is implicit, so the system chooses the app that handles the URL.
     */
    public final void openUrl(Context context, String url) {
        k.g(context, "context");
        k.g(url, "url");
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    public final void openAddVolumes(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, AddVolumesHostActivity.class));
    }

    public final void openDisplayedGraphs(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, DisplayedGraphsActivity.class));
    }

    public final void openGraphRanges(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, GraphRangesActivity.class));
    }

    public final void openLimitedPro(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, PROLimitedController.class));
    }

    public final void openPromoPro(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, PROPromoActivity.class));
    }

    public final void openParts(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, PartsHostActivity.class));
    }

    public final void openPresentation(Context context) {
        k.g(context, "context");
        context.startActivity(new Intent(context, PresentationActivity.class));
    }

    /**
     * The ids and the starting id travel as extras under key names taken from
     * StoriesHostActivity.KEYS. Sender and receiver therefore stay on the same keys.
     */
    public final void openStories(Context context, List<String> ids, String startId) {
        k.g(context, "context");
        k.g(ids, "ids");
        k.g(startId, "startId");
        Intent intent = new Intent(context, StoriesHostActivity.class);
        StoriesHostActivity.Keys keys = StoriesHostActivity.KEYS;
        intent.putExtra(keys.getIdsExtra(), m.b0(ids, ",", null, null, 0, null, null, 62, null));
        intent.putExtra(keys.getStartIdExtra(), startId);
        context.startActivity(intent);
    }
}
