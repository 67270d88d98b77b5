/*
 * Shows a dialog with one text field, an optional title, optional starting text and an optional
 * hint, and hands the entered text to a TextInputListener when OK is pressed. newInstance puts the
 * values in the fragment arguments, and onCreateDialog reads them back when it builds the
 * AlertDialog. Cancel only closes the dialog, and both buttons are styled once the dialog is
 * shown.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class TextInputDialog extends DialogFragment {
    public interface TextInputListener {
        void onTextEntered(TextInputDialog sender, String text);
    }

    /**
     * Called from OnShow because getButton returns the buttons only after the dialog is shown;
     * both buttons get the same color and bold type.
     */
    private void styleButtons(AlertDialog dlg, DialogInterface dialog) {
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.alert_btn));
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);

        dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.alert_btn));
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
    }

    public static TextInputDialog newInstance(String title, String startText, String placeHolder, int tag) {
        Bundle fragmentArgs = new Bundle();
        // Null values are left out, so getString returns null for them later and onCreateDialog
        // skips setting those parts.
        if (title != null) {
            fragmentArgs.putString("DIALOG_TITLE", title);
        }
        if (startText != null) {
            fragmentArgs.putString("DIALOG_START_TEXT", startText);
        }
        if (placeHolder != null) {
            fragmentArgs.putString("DIALOG_PLACE_TEXT", placeHolder);
        }
        // The tag is always stored, so callers can tell dialogs apart through the sender's
        // arguments.
        fragmentArgs.putInt("DIALOG_TAG", tag);
        TextInputDialog fragment = new TextInputDialog();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // newInstance always sets the arguments, so args is not null when the dialog is created
        // through it.
        Bundle args = getArguments();
        String title = args.getString("DIALOG_TITLE");
        String text = args.getString("DIALOG_START_TEXT");
        String placeholder = args.getString("DIALOG_PLACE_TEXT");

        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_text_field, null);

        final EditText textField = (EditText)view.findViewById(R.id.TextField);
        if (text != null) {
            textField.setText(text);
        }
        if (placeholder != null) {
            textField.setHint(placeholder);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);

        if (title != null) {
            dialogBuilder.setTitle(title);
        }
        WeakReference handle = new WeakReference(this);
        // The text goes to the first of getTargetFragment() and getActivity() that implements TextInputListener. If
        // neither does, it is dropped.
        dialogBuilder.setPositiveButton(R.string.ok_btn, (dialog, which) -> {
            // The field is read when OK is pressed, so every edit made before that is included.
            if (((TextInputDialog)handle.get()).getTargetFragment() instanceof TextInputDialog.TextInputListener) {
                ((TextInputListener)((TextInputDialog)handle.get()).getTargetFragment()).onTextEntered((TextInputDialog)handle.get(), textField.getText().toString());
            } else if (((TextInputDialog)handle.get()).getActivity() instanceof TextInputDialog.TextInputListener) {
                ((TextInputListener)((TextInputDialog)handle.get()).getActivity()).onTextEntered((TextInputDialog)handle.get(), textField.getText().toString());
            }
        });
        // An empty handler is enough, because AlertDialog closes itself on any button press.
        dialogBuilder.setNegativeButton(R.string.cancel_btn, (dialog, which) ->  {});

        final AlertDialog dlg = dialogBuilder.create();
        // The buttons are styled in OnShow, once the dialog has created them.
        dlg.setOnShowListener(dialog -> styleButtons(dlg, dialog));

        return dlg;
    }
}
