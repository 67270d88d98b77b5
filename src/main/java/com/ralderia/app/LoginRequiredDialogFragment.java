/*
 * Builds an alert saying that sign-in is needed, with three ways out: Login starts LoginActivity,
 * Register starts RegisterActivity and Close only dismisses. Once the dialog is shown, all three
 * buttons get the alert_btn color and a bold face.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class LoginRequiredDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        //texts
        builder.setMessage(getActivity().getString(com.ralderia.app.R.string.need_auth));

        // The weak reference lets the button handlers skip their action when the fragment is
        // already gone.
        final WeakReference<LoginRequiredDialogFragment> weakThis =
                new WeakReference<>(this);

        builder.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (weakThis.get() == null) {
                    return;
                }

                // Started from the hosting activity, so the login screen opens over it while the
                // alert closes on the click.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Register takes the neutral slot so a third button is available next to Login and Close.
        builder.setNeutralButton(R.string.register, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (weakThis.get() == null) {
                    return;
                }

                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // An empty handler still yields a button that dismisses the dialog.
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        final AlertDialog dialog_alert = builder.create();
        // Styling waits for onShow because the buttons only exist once the dialog is shown; the
        // neutral button gets the same look as the other two.
        dialog_alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg) {
                dialog_alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog_alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);

                dialog_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);

                dialog_alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog_alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(null, Typeface.BOLD);
            }
        });

        return dialog_alert;
    }
}
