package app.links;

import android.content.Context;

import app.navigation.ScreenNavigator;

import com.ralderia.app.App;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrowserLinkHandler extends LinkHandler {

    /**
     * Constructs a new <code>BrowserLinkHandler</code> with an empty list of link patterns.
     *
     * @param context an Android context
     */
    public BrowserLinkHandler(Context context) {
        // With no patterns canHandle always returns false, so this handler never claims a link on
        // its own.
        super(context, CollectionsKt.emptyList());
    }

    @Override
    public void onAction(List<String> codes, List<String> values, String actionLink) {
        // Passes the link as received, not the rewritten path from extractHost.
        ScreenNavigator.INSTANCE.openUrl(App.getInstance().getTopActivity(), actionLink);
    }
}
