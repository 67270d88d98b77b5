/*
 * Shows a "please wait" progress dialog that the user cannot dismiss; cancelability is off on both
 * the dialog and the fragment, so back presses and outside touches leave it open until code
 * dismisses it.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        dialog.setMessage(getString(R.string.please_wait));

        dialog.show();

        return dialog;
    }
}
