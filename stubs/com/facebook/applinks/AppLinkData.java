// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// Deferred app links: there is no install referral here, so the handler gets null (no link).
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public final class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
