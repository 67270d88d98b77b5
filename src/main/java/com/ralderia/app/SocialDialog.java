/*
 * Shows a titled dialog with five buttons that share one click handler. Each button id maps to a
 * SocialAction, which is passed to App.onSocialAction along with this fragment, and then the
 * dialog is dismissed.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SocialDialog extends DialogFragment
        implements View.OnClickListener {
    public enum SocialAction {
        AlreadyInGroups,
        GoToFB,
        GoToVK,
        Late,
        NoThanks,
    }

    public static SocialDialog newInstance() {
        SocialDialog dialog = new SocialDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View btn) {
        System.out.println("click on social");
        // Stays null if the clicked id matches none of the cases, and App then receives null.
        SocialAction action = null;
        switch (btn.getId()) {
            case R.id.BtnAlready:
                action = SocialAction.AlreadyInGroups;
                break;
            case R.id.BtnFB:
                action = SocialAction.GoToFB;
                break;
            case R.id.BtnVK:
                action = SocialAction.GoToVK;
                break;
            case R.id.BtnLate:
                action = SocialAction.Late;
                break;
            case R.id.BtnNo:
                action = SocialAction.NoThanks;
                break;
        }
        // App handles the action before the dialog is dismissed, and it gets this fragment as the
        // sender.
        App.getInstance().onSocialAction(this, action);
        requireDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_social, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(R.string.community)
                .create();

        // All five buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.BtnAlready).setOnClickListener(this);
        view.findViewById(R.id.BtnFB).setOnClickListener(this);
        view.findViewById(R.id.BtnVK).setOnClickListener(this);
        view.findViewById(R.id.BtnLate).setOnClickListener(this);
        view.findViewById(R.id.BtnNo).setOnClickListener(this);

        return dialog;
    }
}
