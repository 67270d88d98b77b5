/*
 * Static helpers that each write one collaborator straight into a MainViewModel field. Nothing
 * checks for null, or for which fields have already been set.
 */
package app.ui.base;

import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.ThumbnailCache;
import app.measure.MeasureSettings;

import io.reactivex.rxjava3.core.Scheduler;

public final class FieldSetters {

	public static void setDialogState(MainViewModel vm, ThumbnailCache state) {
		vm.downloadService = state;
	}

	public static void setHost(MainViewModel vm, Scheduler host) {
		vm.mainScheduler = host;
	}

	public static void setAdsTracker(MainViewModel vm, MeasureSettings tracker) {
		vm.measureSettings = tracker;
	}

	public static void setOptions(MainViewModel vm, BillingController opts) {
		vm.paidService = opts;
	}

	public static void setScreen(MainViewModel vm, SessionStore screen) {
		vm.userService = screen;
	}
}
