package com.ralderia.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.ResultCallback;

/**
 * Startup screen. It checks the app version and fetches strings, then opens MainActivity or shows
 * a lock or connectivity dialog.
 */
public class SplashActivity extends AppCompatActivity implements ConfirmDialog.ConfirmListener
{
    /**
     * Same pattern as other activities: set in onCreate and onResume, cleared in
     * onSaveInstanceState, and checked by static callbacks.
     */
    private static SplashActivity instance = null;

    // Static method referenced to initiate transition
    private static void proceedToMain()
    {
        if (instance != null)
            instance.openMainActivity();
    }

    // Static method referenced to retry the version check
    private static void checkForUpdate()
    {
        if (instance != null)
            instance.checkAppVersion();
    }

    // Method implementing the start of the MainActivity
    private void openMainActivity()
    {
        System.out.println("Start application....");

        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);

        finish();
    }

    // Method to get the app version and check it against the server
    private void checkAppVersion()
    {
        // Get the package manager to resolve our information
        PackageManager packageManager = this.getPackageManager();
        // Retrieve our package info
        String packageName = this.getPackageName();
        // Sent if the package info lookup fails. The exception is swallowed.
        String versionName = "1.0";

        try
        {
            // If available, extract our version
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        }
        catch (Exception exc) {}

        // Check the current version against our server
        Api.getInstance().checkVersion(versionName, new ResultCallback() {
            @Override
            public void onComplete(final ApiError versionError)
            {
                // Get the strings thru our server
                Api.getInstance().fetchStrings(new ResultCallback()
                {
                    @Override
                    public void onComplete(ApiError error)
                    {
                        boolean openMain = false;

                        // Check for an error
                        if ((versionError != null) || (error != null))
                        {
                            // Only the version error carries a block code. When only the strings
                            // fetch failed, code 0 goes to fromCode.
                            int blockCode = 0;
                            if (versionError != null)
                                blockCode = versionError.code;

                            switch (Api.BlockType.fromCode(blockCode))
                            {
                                // Soft lock. Dialog 2 lets the user continue or update.
                                case AEBlockTypeLite:
                                    DialogUtils.showConfirm(instance,
                                                    R.string.splash_lite_lock,
                                                    R.string.continue_,
                                                    R.string.update,
                                                    2);
                                    break;
                                // Hard lock. Dialog 1 offers only the update, and the app is not
                                // opened.
                                case AEBlockTypeHard:
                                    DialogUtils.showNotice(instance,
                                                    R.string.splash_hard_lock,
                                                    R.string.update,
                                                    1);
                                    break;
                                // Without offline support, dialog 3 offers a retry of the whole
                                // check.
                                case AEBlockTypeUnknown:
                                    if (Api.getInstance().canWorkOffline())
                                        openMain = true;
                                    else
                                        DialogUtils.showNotice(instance,
                                                        R.string.splash_need_inet,
                                                        R.string.retry,
                                                        3);
                                    break;
                                default:
                                    // Go on to the main view
                                    openMain = true;
                                    break;
                            }
                        }
                        else
                            // Must open the main activity
                            openMain = true;

                        if (openMain)
                            proceedToMain();
                    }
                });
            }
        });
    }

    // Overridden listener from ConfirmDialog - Check what to do from response
    @Override
    public void onDialogResult(ConfirmDialog dd,
                               int          option)
    {
        boolean openMarket = false;
        boolean openApp    = false;

        // Dialog 1: store only. Dialog 2: option 1 opens the app and the store, option 0 only the
        // app. Dialog 3 reruns the version check.
        switch (dd.getDialogId())
        {
            case 1:
                openMarket = true;
                break;
            case 2:
                switch (option)
                {
                    case 1:
                        openApp    = true;
                        openMarket = true;
                        break;
                    case 0:
                        openApp    = true;
                        break;
                }
                break;
            case 3:
                checkForUpdate();
                break;
        }

        // Main is started before the store, so the store page, started last, is the one shown on
        // top.
        if (openApp)
            proceedToMain();

        if (openMarket && (instance != null))
        {
            // Open market reference for our application
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A market: URI needs an installed store app. Without one, startActivity throws
                // ActivityNotFoundException.
                intent.setData(Uri.parse("market://details?id=com.ralderia.app"));
                instance.startActivity(intent);
            }
            catch (ActivityNotFoundException anf)
            {
                DialogUtils.showMessage(this, R.string.no_google_play, R.string.close);
            }
        }
    }

    // ================================================================================================
    // Start of overrides
    // ================================================================================================

    // Overridden callback called when the activity is created
    @Override
    protected void onCreate(Bundle recreateBundle)
    {
        // Save reference to this instance for the callbacks
        instance = this;

        // instance is set before super.onCreate, so it is available as early as possible.
        super.onCreate(recreateBundle);

        // Set view from layout
        setContentView(R.layout.activity_splash);

        // Change to force alignment if available
        TextView loadText = (TextView)findViewById(R.id.LoadText);
        // setTextAlignment exists from API 17. On older versions the layout's alignment is kept.
        if (android.os.Build.VERSION.SDK_INT >= 17)
            loadText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Check for update and fetch strings
        checkAppVersion();
    }

    // Overridden callback called as part of the activity lifecycle
    @Override
    protected void onResume()
    {
        instance = this;

        super.onResume();
    }

    // Overridden callback called as part of the activity lifecycle
    @Override
    protected void onSaveInstanceState(Bundle recreateBundle)
    {
        // Cleared so version callbacks that finish after state is saved neither open dialogs nor
        // start MainActivity.
        instance = null;

        super.onSaveInstanceState(recreateBundle);
    }

    // ================================================================================================
    // End of overrides
    // ================================================================================================
}
