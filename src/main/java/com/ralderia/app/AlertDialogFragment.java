/*
 * Builds a non-cancelable AlertDialog with one to three buttons from values the static factories
 * store in the fragment's argument Bundle. onCreateDialog reads those arguments back and maps
 * titles 0, 1 and 2 to the negative, positive and neutral buttons. It styles those buttons once
 * the dialog is shown. A click reports the button's index (0, 1 or 2) together with the fragment,
 * whose integer tag lets the receiver tell alerts apart.
 */
package com.ralderia.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Callers receive the fragment itself, so they can read getAlertTag() to know which alert was
     * answered.
     */
    public interface AlertListener {
        void onButtonClick(AlertDialogFragment fragment, int buttonNumber);
    }
	
	/**
	 * Single-button variant: both extra button titles are null, so the stored count is 1.
	 */
	public static AlertDialogFragment newInstance(String button0Title, String titleMessage, String alertMessage, int alertTag) {
		return newInstanceWithAll(button0Title, null, null, titleMessage, alertMessage, alertTag);
	}
	
	/**
	 * Two-button variant, storing a count of 2 when button1Title is non-null.
	 */
	public static AlertDialogFragment newInstanceWithTitle(String button0Title, String button1Title, String titleMessage, String alertMessage, int alertTag) {
		return newInstanceWithAll(button0Title, button1Title, null, titleMessage, alertMessage, alertTag);
	}
	
	public static AlertDialogFragment newInstanceWithAll(String button0Title, String button1Title, String button2Title, String titleMessage, String alertMessage, int alertTag) {
        AlertDialogFragment f = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString("BUTTON0_TITLE", button0Title);
        // The count starts at 1 for button 0 and grows by one for each non-null extra title, e.g.
        // ("OK", "Cancel", null) stores 2.
        int buttonNumber = 1;
        if (button1Title != null) {
        	args.putString("BUTTON1_TITLE", button1Title);
        	buttonNumber++;
        }
        if (button2Title != null) {
        	args.putString("BUTTON2_TITLE", button2Title);
        	buttonNumber++;
        }
        args.putInt("BUTTON_NUMBER", buttonNumber);
        // A null title or message is left out of the Bundle, so getString later returns null for
        // it and onCreateDialog skips setTitle or setMessage.
        if(titleMessage != null) {
        	args.putString("TITLE_MESSAGE", titleMessage);
        }
        if(alertMessage != null) {
        	args.putString("ALERT_MESSAGE", alertMessage);
        }
        args.putInt("ALERT_TAG", alertTag);
        f.setArguments(args);

        return f;
    }
	
	/**
	 * Runs from the show listener. It styles the same buttons onCreateDialog added: the negative from 1, the
	 * positive from 2 and the neutral from 3.
	 */
	private void applyButtonColors(int buttonNumber, AlertDialog dialog, DialogInterface dialogInterface) {
		if(buttonNumber >= 1) {
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
		}
		
		if(buttonNumber >= 2) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
		}
		
		if(buttonNumber >= 3) {
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(null, Typeface.BOLD);
		}
	}
	
	/**
	 * Reads the tag from the arguments, so it works only on instances made by the factories; a
	 * fragment without arguments fails here.
	 */
	public int getAlertTag() {
		return getArguments().getInt("ALERT_TAG");
	}
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
        // The factories never store 0; each further count adds the next button in the order
        // negative, positive, neutral.
        int buttonNumber = args.getInt("BUTTON_NUMBER");
        String button0Title = args.getString("BUTTON0_TITLE");
        String button1Title = args.getString("BUTTON1_TITLE");
        String button2Title = args.getString("BUTTON2_TITLE");
        String titleMessage = args.getString("TITLE_MESSAGE");
        String alertMessage = args.getString("ALERT_MESSAGE");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The click lambdas reach the fragment only through this weak reference, and each one
        // returns without acting once it has been cleared.
        final WeakReference<AlertDialogFragment> refSelf = new WeakReference<AlertDialogFragment>(this);

        if(buttonNumber >= 1) {
        	builder.setNegativeButton(button0Title, (dialog, id) -> {
				if (refSelf.get() == null) return;

				// Tags 10000 and 10001 always go to App. Other tags go to the first of getTargetFragment() and
				// getActivity() that implements AlertListener, and the click is dropped if neither does.
				if (refSelf.get().getAlertTag() == 10000 ||
						refSelf.get().getAlertTag() == 10001) {
					App.getInstance().onAlertButtonClicked(refSelf.get(), 0);
				} else if (refSelf.get().getTargetFragment() instanceof AlertListener) {
					((AlertListener) refSelf.get().getTargetFragment()).onButtonClick(refSelf.get(), 0);
				} else if(refSelf.get().getActivity() instanceof AlertListener) {
					((AlertListener)refSelf.get().getActivity()).onButtonClick(refSelf.get(), 0);
				}
			});
        }

        // Same routing as the negative button, reporting index 1.
        if(buttonNumber >= 2) {
        	builder.setPositiveButton(button1Title, (dialog, id) -> {
				if (refSelf.get() == null) return;

				if (refSelf.get().getAlertTag() == 10000 ||
						refSelf.get().getAlertTag() == 10001) {
					App.getInstance().onAlertButtonClicked(refSelf.get(), 1);
				} else if (refSelf.get().getTargetFragment() instanceof AlertListener) {
					((AlertListener) refSelf.get().getTargetFragment()).onButtonClick(refSelf.get(), 1);
				} else if(refSelf.get().getActivity() instanceof AlertListener) {
					((AlertListener)refSelf.get().getActivity()).onButtonClick(refSelf.get(), 1);
				}
			});
        }

        // Same routing again, reporting index 2.
        if(buttonNumber >= 3) {
        	builder.setNeutralButton(button2Title, (dialog, id) -> {
				if (refSelf.get() == null) return;

				if (refSelf.get().getAlertTag() == 10000 ||
						refSelf.get().getAlertTag() == 10001) {
					App.getInstance().onAlertButtonClicked(refSelf.get(), 2);
				} else if (refSelf.get().getTargetFragment() instanceof AlertListener) {
					((AlertListener) refSelf.get().getTargetFragment()).onButtonClick(refSelf.get(), 2);
				} else if(refSelf.get().getActivity() instanceof AlertListener) {
					((AlertListener)refSelf.get().getActivity()).onButtonClick(refSelf.get(), 2);
				}
			});
        }
        
        // Title and message are parsed as HTML inside a fixed font color, so any markup in them is
        // rendered rather than shown as text.
        if(titleMessage != null) {
        	builder.setTitle(Html.fromHtml("<font color='#333333'>"+titleMessage+"</font>"));
        }

        if(alertMessage != null) {
        	builder.setMessage(Html.fromHtml("<font color='#333333'>"+alertMessage+"</font>"));
        }

        final AlertDialog dialog = builder.create();
        
		// AlertDialog.getButton returns the buttons only after the dialog has been shown, which is
		// why styling waits for the show listener.
		dialog.setOnShowListener(dialogInterface -> applyButtonColors(buttonNumber, dialog, dialogInterface));

        // With both flags off, back presses and outside touches do not dismiss the dialog; only a
        // button closes it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                
        return dialog;
    }

}
