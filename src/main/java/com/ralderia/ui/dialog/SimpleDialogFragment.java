package com.ralderia.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.storage.EventBus;
import app.util.StringUtils;

import com.ralderia.app.App;
import com.ralderia.app.R;

import java.io.Serializable;

/**
 * Dialog with an optional title, text and two buttons. The pressed button is posted on the
 * EventBus as a Result.
 */
public class SimpleDialogFragment extends DialogFragment {

    @BindView(R.id.Title)
    TextView rTitle;
    @BindView(R.id.Descr)
    TextView rDescr;
    @BindView(R.id.BtnAccept)
    TextView rBtnAccept;
    @BindView(R.id.BtnDecline)
    TextView rBtnDecline;

    /**
     * Must be set before a button is pressed, because sendResult posts through it.
     */
    EventBus presenter;

    /**
     * Creates new instance with right params
     *
     * @param caller       is the caller class that should validate result
     * @param titleCode    is the string code needed for title, if not existing set as 0
     * @param descrCode    is the string code needed for descr, if not existing set as 0
     * @param acceptCode   is the string code needed for accept, if not existing set as 0
     * @param declineCode  is the string code needed for decline, if not existing set as 0
     * @param tag          is the tag sent back with the result
     * @param optUserInfo  is containing an object set by caller to keep some information
     * @return simple info dialog fragment
     */
    public static SimpleDialogFragment newInstance(Class caller, int titleCode, int descrCode,
                                                   int acceptCode, int declineCode, int tag, Serializable optUserInfo) {
        Bundle args = new Bundle();
        // Without a caller, no result is ever posted for this dialog.
        if (caller != null) args.putSerializable("CALLER", caller);
        args.putInt("TITLE_CODE", titleCode);
        args.putInt("DESCR_CODE", descrCode);
        args.putInt("ACCEPT_CODE", acceptCode);
        args.putInt("DECLINE_CODE", declineCode);
        args.putInt("TAG", tag);
        // When left out, Result.userInfo is null.
        if (optUserInfo != null) {
            args.putSerializable("USER_INFO", optUserInfo);
        }

        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts nothing when no caller was stored. The event carries the tag passed to newInstance.
     */
    private void sendResult(int resultCode) {
        if (getArguments().getSerializable("CALLER") != null) {
            Result result = new Result(resultCode, (Class) getArguments().getSerializable("CALLER"), getArguments().getSerializable("USER_INFO"));
            presenter.post(new EventBus.Event(SimpleDialogFragment.class, result, getArguments().getInt("TAG")));
        }
    }

    /**
     * Events of other types give false. Events of this type must carry a Result with a non-null
     * caller.
     */
    public static boolean isResultFor(EventBus.Event event, Class caller) {
        if (event.isOfType(SimpleDialogFragment.class)) {
            return ((Result) event.getPayload()).caller.equals(caller);
        }
        return false;
    }

    @OnClick(R.id.BtnAccept)
    public void Accept() {
        // Code 1 means accept and code 2 means decline. The result is posted before the dialog is
        // dismissed.
        sendResult(1);
        requireDialog().dismiss();
    }

    @OnClick(R.id.BtnDecline)
    public void Decline() {
        sendResult(2);
        requireDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((App) getActivity().getApplication()).getComponent().injectDialogFragment(this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_simple_dialog, null);
        ButterKnife.bind(this, view);

        // A code of 0 falls back to a string under TITLE, DESCR, ACCEPT or DECLINE. newInstance
        // never stores those keys, so a zero code gives null and the view is hidden.
        String title = getArguments().getInt("TITLE_CODE") == 0 ? getArguments().getString("TITLE") : getString(getArguments().getInt("TITLE_CODE"));
        String Descr = getArguments().getInt("DESCR_CODE") == 0 ? getArguments().getString("DESCR") : getString(getArguments().getInt("DESCR_CODE"));
        String acceptBtn = getArguments().getInt("ACCEPT_CODE") == 0 ? getArguments().getString("ACCEPT") : getString(getArguments().getInt("ACCEPT_CODE"));
        String declineBtn = getArguments().getInt("DECLINE_CODE") == 0 ? getArguments().getString("DECLINE") : getString(getArguments().getInt("DECLINE_CODE"));

        // Null or empty text hides its view. A dialog can therefore show a single button or no
        // title.
        rTitle.setVisibility(StringUtils.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
        rTitle.setText(title);

        rDescr.setVisibility(StringUtils.isNullOrEmpty(Descr) ? View.GONE : View.VISIBLE);
        rDescr.setText(Descr);

        rBtnAccept.setVisibility(StringUtils.isNullOrEmpty(acceptBtn) ? View.GONE : View.VISIBLE);
        rBtnAccept.setText(acceptBtn);

        rBtnDecline.setVisibility(StringUtils.isNullOrEmpty(declineBtn) ? View.GONE : View.VISIBLE);
        rBtnDecline.setText(declineBtn);

        return new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
    }

    /**
     * The code is 1 for accept and 2 for decline. userInfo may be null.
     */
    public static class Result {
        public final int code;
        public final Class caller;
        public final Serializable userInfo;

        public Result(int code, Class caller, Serializable userInfo) {
            this.code = code;
            this.caller = caller;
            this.userInfo = userInfo;
        }
    }

}
