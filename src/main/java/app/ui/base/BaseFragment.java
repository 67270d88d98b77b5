/*
 * Fragment counterpart of the ad activity without a banner. setAdCount ignores its arguments,
 * consent and unit system go into the view state, and events are named after the full class name.
 * The unit formatter is created in onCreate, so setStatus must come after that call.
 */
package app.ui.base;

import android.os.Bundle;

import api.client.UnitSystem;

import com.ralderia.app.Analytics;
import com.ralderia.classes.UnitFormatter;

public abstract class BaseFragment<V extends AdsView, P extends AdsPresenter<V>, VS extends ViewState<V>> extends app.ui.BaseFragment<V, P, VS> implements AdsView {

	protected boolean nonPersonalizedAds;
	protected UnitFormatter tracker = null;

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		tracker = new UnitFormatter(getActivity());
	}

	@Override
	public void setConsent(boolean nonPersonalized) {
		viewState.setNonPersonalizedAds(nonPersonalized);
		nonPersonalizedAds = nonPersonalized;
	}

	@Override
	public void setAdCount(int position, boolean forceNpa) {}

	public void logEvent(Object... rKeyValue) {
		Analytics.reportEventWithParams(getClass().getName(), rKeyValue);
	}

	@Override
	public void showMessage(String success) {
		logEvent("action", success);
	}

	@Override
	public void setStatus(UnitSystem status) {
		viewState.setConsent(status);
		tracker.setMeasureSystem(status);

		viewState.onBind((V) this);
	}
}
