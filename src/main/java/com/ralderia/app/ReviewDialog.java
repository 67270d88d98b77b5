/*
 * Shows a dialog, which the user cannot cancel, for rating a speaker, and reports Full, Cancel or
 * Send to the host activity. onCreateDialog reads the Driver from the arguments, fills in its
 * current rating, hides the sending overlay and sends all three buttons to onClick. Send calls
 * sendReview, which posts the whole-number rating through DataRepository and shows the overlay
 * until the reply comes back. A successful reply dismisses the dialog and reports Send; a failed
 * one hides the overlay. Cancel and Full dismiss the dialog and report at once.
 */
package com.ralderia.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import app.model2.Driver;

import java.lang.ref.WeakReference;

public class ReviewDialog extends DialogFragment
        implements View.OnClickListener {
    public enum ReviewAction {
        Full,
        Cancel,
        Send,
    }

    public interface ReviewDialogListener {
        void onReviewAction(ReviewAction action);
    }

    private ReviewDialogListener listener;
    private Driver speaker;
    private RatingBar ratingBar;
    private TextView messageText;
    private Button fullButton;
    private Button cancelButton;
    private Button sendButton;
    private View sendOverlay;

    public static ReviewDialog newInstance(Driver speakerInfo) {
        ReviewDialog dialog = new ReviewDialog();
        Bundle args = new Bundle();
        args.putSerializable("SPEAKER_KEY", speakerInfo);
        dialog.setArguments(args);
        return dialog;
    }

    protected void sendReview() {
        // A rating of zero means no stars are chosen, so nothing is sent.
        if (ratingBar.getRating() <= 0.0f) {
            return;
        }
        // The overlay covers the dialog while the request is running.
        sendOverlay.setVisibility(View.VISIBLE);
        WeakReference handle = new WeakReference(this);
        // The float rating is cut down to an int, so 3.5 is sent as 3.
        DataRepository.getInstance().sendRating((int)ratingBar.getRating(), speaker.getId(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                // The reply may come after the fragment has been removed; returning early avoids
                // requireDialog throwing IllegalStateException when there is no dialog.
                if (handle.get() == null || !((ReviewDialog)handle.get()).isAdded()) {
                    return;
                }
                // On success the dialog is dismissed before the host is told Send; on failure only
                // the overlay is hidden, so the user can press Send again.
                if (error == null) {
                    ((ReviewDialog)handle.get()).requireDialog().dismiss();
                    ((ReviewDialog)handle.get()).listener.onReviewAction(ReviewDialog.ReviewAction.Send);
                } else {
                    ((ReviewDialog)handle.get()).sendOverlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (ReviewDialogListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one checks with instanceof and throws
        // RuntimeException; either way the host must implement ReviewDialogListener.
        if (context instanceof ReviewDialogListener) {
            listener = (ReviewDialogListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View btn) {
        switch (btn.getId()) {
            case R.id.BtnSend:
                sendReview();
                break;
            case R.id.BtnCancel:
                requireDialog().dismiss();
                listener.onReviewAction(ReviewAction.Cancel);
                break;
            case R.id.BtnFull:
                requireDialog().dismiss();
                listener.onReviewAction(ReviewAction.Full);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_short_review, null);

        if (getArguments() != null) {
            speaker = (Driver) getArguments().getSerializable("SPEAKER_KEY");
        }

        // Not cancelable, so the back key and a touch outside the dialog do not close it; it
        // closes only through its buttons or a successful send.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(false)
                .create();

        ratingBar = view.findViewById(R.id.RatingBar);
        messageText = view.findViewById(R.id.TextMessage);
        fullButton = view.findViewById(R.id.BtnFull);
        cancelButton = view.findViewById(R.id.BtnCancel);
        sendButton = view.findViewById(R.id.BtnSend);
        sendOverlay = view.findViewById(R.id.SendOverlay);

        // setTextAlignment exists only from API 17, so older devices keep the layout's alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            messageText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        if (speaker != null) {
            // Starts the rating bar at the speaker's current rating, so pressing Send right away
            // resends that value if it is above zero.
            ratingBar.setRating(speaker.getUserRating());
        }

        sendOverlay.setVisibility(View.GONE);

        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        fullButton.setOnClickListener(this);

        return dialog;
    }
}
