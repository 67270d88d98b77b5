/*
 * Remembers the consent flag, ad options and unit system passed to its setters and pushes them to
 * each view passed to attachView.
 */
package app.ui.base;

import api.client.UnitSystem;

public class ViewState<V extends AdsView> extends app.ui.ViewState<V> {

	private boolean nonPersonalizedAds;
	private UnitSystem consentState;
	private boolean forceNpa;
	private int adPosition;

	public void setAdOptions(int position, boolean forceNpa) {
		adPosition = position;
		this.forceNpa = forceNpa;
	}

	public void setNonPersonalizedAds(boolean nonPersonalizedAds) {
		this.nonPersonalizedAds = nonPersonalizedAds;
	}

	public void setConsent(UnitSystem status) {
		consentState = status;
	}

	@Override
	public void attachView(V V, boolean nothingSaved) {
		super.attachView(V, nothingSaved);

		// Replays in a fixed order, and the views' setStatus then calls onBind. Unset values
		// arrive as false, 0 and null.
		V.setConsent(nonPersonalizedAds);
		V.setAdCount(adPosition, forceNpa);
		V.setStatus(consentState);
	}

	public void onBind(V view) {}

}
