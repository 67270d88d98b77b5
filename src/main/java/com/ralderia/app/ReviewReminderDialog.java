/*
 * Shows a dialog with a horizontal list of speakers waiting for a review, supplied by
 * WaitingSpeakersAdapter, and acts as that adapter's ReviewListener. Choosing a speaker dismisses
 * the dialog and opens EditReviewActivity for that speaker 300 ms later. The adapter calls
 * onSkipAll once its list is empty, which dismisses the dialog. The later button and the back key
 * both call resetReviewTime on DataRepository, and the later button also dismisses the dialog.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.client.DataRepository;
import app.model2.Driver;

import java.lang.ref.WeakReference;

public class ReviewReminderDialog extends DialogFragment implements WaitingSpeakersAdapter.ReviewListener {
    private WaitingSpeakersAdapter adapter = null;
    private RecyclerView recyclerView = null;

    @Override
    public void onReviewSelected(Driver speaker) {
        final Driver sp = speaker;
        requireDialog().dismiss();
        // The activity launch is posted to the main looper 300 ms after the dismiss, and it goes
        // through App rather than the fragment, so it does not need the fragment to still be
        // attached.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(App.getInstance(), EditReviewActivity.class);
                Bundle bundle = new Bundle();
                // The speaker travels under the same key that ReviewDialog uses for its arguments.
                bundle.putSerializable("SPEAKER_KEY", sp);
                intent.putExtras(bundle);
                App.getInstance().launchActivity(intent);
            }
        }, 300);
    }

    @Override
    public void onSkipAll() {
        // Called by the adapter after the last waiting speaker has been removed.
        requireDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_review_reminder, null);

        Dialog dialog = (new AlertDialog.Builder(getActivity())).setView(view).create();
        adapter = new WaitingSpeakersAdapter(getContext(), this);
        recyclerView = view.findViewById(R.id.ListView);
        // A horizontal layout shows one speaker card after another from side to side.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        Button laterBtn = view.findViewById(R.id.BtnLate);
        WeakReference handle = new WeakReference(this);
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handle.get() == null) {
                    return;
                }
                // The review time is reset before the dialog is dismissed.
                DataRepository.getInstance().resetReviewTime();
                ((ReviewReminderDialog) handle.get()).requireDialog().dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener  () {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of a back press resets the time, so it runs once per
                // press; returning false leaves the normal back handling, which closes the dialog.
                if ((KeyEvent.KEYCODE_BACK == keyCode)  && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    DataRepository.getInstance().resetReviewTime();
                }
                return false;
            }
        });
        return dialog;
    }
}
