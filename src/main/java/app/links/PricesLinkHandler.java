/*
 * Handles links whose path is exactly /prices-pro by opening the pro screen from the app's current
 * top activity.
 */
package app.links;

import android.content.Context;

import app.navigation.Navigator;

import com.ralderia.app.App;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class PricesLinkHandler extends LinkHandler {

    /**
     * Constructs a new <code>PricesLinkHandler</code> matching the prices-pro link.
     *
     * @param context an Android context
     */
    public PricesLinkHandler(Context context) {
        // The \A and \Z anchors require the whole path to match, so /prices-pro/more or
        // /x/prices-pro are rejected.
        super(context, CollectionsKt.listOf(new Regex("\\A/prices-pro\\Z")));
    }

    @Override
    public void onAction(List<String> codes, List<String> values, String actionLink) {
        Navigator.openPro(App.getInstance().getTopActivity());
    }
}
