/*
 * Lets a screen show an AlertDialogFragment built from string resource IDs and receive its button
 * callbacks. showAlertDialog resolves the IDs, builds the fragment and shows it through the host's
 * fragment manager. showDialogWithDefaults fills omitted arguments from a bit mask and then calls
 * showDialog.
 */
package app.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralderia.app.AlertDialogFragment;

public interface AlertDialogHost extends AlertDialogFragment.AlertListener {

	final class AlertDialogHostDefaultImpls {
		public static void showAlertDialog(AlertDialogHost alertDialogHost, int title, int message, int positiveTitle, int negativeTitle, int neutralTitle, int iconRes, String fragTag) {
			// An ID of 0 skips the resource lookup, so any part of the dialog can be left out.
			String negative = "";
			if (negativeTitle != 0) {
				negative = alertDialogHost.getContext().getString(negativeTitle);
			}
			String positive = "";
			if (positiveTitle != 0) {
				positive = alertDialogHost.getContext().getString(positiveTitle);

			}
			String neutral = "";
			if (neutralTitle != 0) {
				neutral = alertDialogHost.getContext().getString(neutralTitle);
			}
			String _title = "";
			if (title != 0) {
				_title = alertDialogHost.getContext().getString(title);

			}
			String msg = "";
			if (message != 0) {
				msg = alertDialogHost.getContext().getString(message);

			}
			AlertDialogFragment alertFrag = AlertDialogFragment.newInstanceWithAll(negative, positive, neutral, _title, msg, iconRes);

			// A fragment host becomes the dialog's target fragment, which the dialog can reach
			// through getTargetFragment.
			if (alertDialogHost instanceof Fragment)
				alertFrag.setTargetFragment((Fragment) alertDialogHost, 0);

			alertFrag.show(alertDialogHost.getFragmentManager(), fragTag);
		}

		public static /* synthetic */ void showDialogWithDefaults(AlertDialogHost alertDialogHost, int title, int message, int positiveTitle, int negativeTitle, int neutralTitle, int iconRes, String fragTag, int mask, Object superCall) {
			// Each set mask bit replaces one argument with its default. Bits 1 title, 2 message, 4
			// positive, 8 negative, 16 neutral and 32 icon become 0, and bit 64 sets the tag to
			// "ALERT_FRAGMENT". For example, mask 65 clears the title and uses that tag, keeping
			// the rest.
			if (superCall == null) {
				if ((mask & 1) != 0) {
					title = 0;
				}
				if ((mask & 2) != 0) {
					message = 0;
				}
				if ((mask & 4) != 0) {
					positiveTitle = 0;
				}
				if ((mask & 8) != 0) {
					negativeTitle = 0;
				}
				if ((mask & 16) != 0) {
					neutralTitle = 0;
				}
				if ((mask & 32) != 0) {
					iconRes = 0;
				}
				if ((mask & 64) != 0) {
					fragTag = "ALERT_FRAGMENT";
				}
				alertDialogHost.showDialog(title, message, positiveTitle, negativeTitle, neutralTitle, iconRes, fragTag);
				return;
			}
			// Defaults are applied only when superCall is null; any other value ends here.
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
		}

		/**
		 * By default a button press is ignored.
		 */
		public static void onAlertButton(AlertDialogHost alertDialogHost, AlertDialogFragment alert, int which) {
		}
	}

	Context getContext();

	FragmentManager getFragmentManager();

	/**
	 * Shows an alert dialog.
	 *
	 * @param title            The title string ID
	 * @param message          The message string ID
	 * @param positiveTitle    The positive button string ID
	 * @param negativeTitle    The negative button string ID
	 * @param neutralTitle     The neutral button string ID
	 * @param iconRes          The icon resource ID
	 * @param fragTag          The fragment tag to assign to the dialog
	 */

	void showDialog(int title, int message, int positiveTitle, int negativeTitle, int neutralTitle, int iconRes, String fragTag);
}
