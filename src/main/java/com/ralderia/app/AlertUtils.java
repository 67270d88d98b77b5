/*
 * Builds alert dialogs from string resources or a ready message and adds them to the activity's
 * fragment manager under a tag. The single, two-button and three-button forms all go through show
 * with the shared "Alert" tag, and the variants without a code pass 0. showPicker adds a progress
 * dialog under a tag the caller chooses, and dismissAlert finds a fragment by that tag and closes
 * it if it is a dialog.
 */
package com.ralderia.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import api.client.ApiError;

/**
 * Shows and hides the app's alerts on an activity. Every call accepts a null activity and then
 * does nothing, since callers pass the screen that was current when a request started.
 */
public class AlertUtils {

    /**
     * Every alert except the progress dialog uses this one tag, so dismissAlert with "Alert" finds
     * only one of them when several are open.
     */
    private static final String ALERT_TAG = "Alert";

    private static void show(AppCompatActivity activity, DialogFragment dialog, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; in that case the dialog may be missing when the activity is restored.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public static void showSingleAlert(AppCompatActivity activity, int messageRes, int buttonRes) {
        // The forms without a code pass 0 as the tag, so the caller can't tell them apart by code.
        showSingleAlertCode(activity, messageRes, buttonRes, 0);
    }

    public static void showSingleAlertCode(AppCompatActivity activity, int messageRes, int buttonRes, int tag) {
        if (activity == null) return;
        show(activity, AlertDialogFragment.newInstance(activity.getString(buttonRes), null,
                activity.getString(messageRes), tag), ALERT_TAG);
    }

    public static void showChooseAlert(AppCompatActivity activity, int messageRes, int button0Res, int button1Res) {
        showChooseAlertCode(activity, messageRes, button0Res, button1Res, 0);
    }

    public static void showChooseAlertCode(AppCompatActivity activity, int messageRes, int button0Res, int button1Res, int tag) {
        if (activity == null) return;
        show(activity, AlertDialogFragment.newInstanceWithTitle(activity.getString(button0Res),
                activity.getString(button1Res), null, activity.getString(messageRes), tag), ALERT_TAG);
    }

    public static void showTripleChoiceAlert(AppCompatActivity activity, int messageRes, int button0Res, int button1Res, int button2Res, int tag) {
        if (activity == null) return;
        show(activity, AlertDialogFragment.newInstanceWithAll(activity.getString(button0Res),
                activity.getString(button1Res), activity.getString(button2Res), null,
                activity.getString(messageRes), tag), ALERT_TAG);
    }

    public static void showMessageAlert(AppCompatActivity activity, String message, int buttonRes) {
        showMessageAlertCode(activity, message, buttonRes, 0);
    }

    public static void showMessageAlertCode(AppCompatActivity activity, String message, int buttonRes, int tag) {
        if (activity == null) return;
        show(activity, AlertDialogFragment.newInstance(activity.getString(buttonRes), null, message, tag), ALERT_TAG);
    }

    /**
     * A null error means the request went well, and nothing is shown.
     */
    public static void showError(AppCompatActivity activity, ApiError error) {
        // The activity is checked only later, in showMessageAlertCode, after the message has
        // already been resolved with it.
        if (error == null) return;
        showMessageAlert(activity, error.getLocalizedMessage(activity), R.string.close);
    }

    /**
     * The alert for actions that need an account: login, register or close.
     */
    public static void showDefaultAlert(AppCompatActivity activity) {
        if (activity == null) return;
        show(activity, new LoginRequiredDialogFragment(), ALERT_TAG);
    }

    /**
     * A progress dialog that only dismissAlert with the same tag closes.
     */
    public static void showPicker(AppCompatActivity activity, String tag) {
        if (activity == null) return;
        show(activity, ProgressDialogFragment.newInstance(), tag);
    }

    public static void dismissAlert(AppCompatActivity activity, String tag) {
        if (activity == null) return;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing fragment, or a fragment under the tag that is not a dialog, leaves everything
        // as it is.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
