/*
 * Base activity that shows a banner ad and reports screen events to analytics. The view state
 * replays consent, ad options and unit system by calling setConsent, setAdCount and setStatus.
 * setAdCount finds the adView, then either hides it or loads a request built from the npa choice,
 * keywords and content URL. The adView field is assigned only there, so the pause, resume and
 * destroy hooks act on it only after a first setAdCount call.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import api.client.UnitSystem;

import app.ui.BaseActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ralderia.app.Analytics;
import com.ralderia.app.R;
import com.ralderia.classes.UiHelper;
import com.ralderia.classes.UnitFormatter;

import java.util.List;

/**
 * Instances of an activity that may show ads
 */
public abstract class AdBannerActivity<V extends app.ui.base.AdsView, P extends app.ui.base.AdsPresenter<V>, VS extends app.ui.base.ViewState<V>>
		extends BaseActivity<V, P, VS>
		implements app.ui.base.AdsView {

	@SuppressWarnings("FieldCanBeLocal")
	private AdView adView;
	/**
	 * Copy of the last consent flag from setConsent; it is false until that call.
	 */
	protected boolean nonPersonalizedAds;
	/**
	 * The same signed-in flag under the name the settings screen reads: offline sync needs an account.
	 */
	protected boolean offlineAvailable;

	/*
	Keywords and content URL added to the ad requests
	 */
	protected List<String> keywords = null;
	protected String contentUrl = null;
	/**
	 * Created in onCreate. setStatus dereferences it, so setStatus must not run before onCreate.
	 */
	protected UnitFormatter tracker = null;

	protected void setMarginBottom(Object viewLayoutParams, int bottomMargin) {

		// Is the param a margin type?
		if (viewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewLayoutParams;

			// Keeps the other three margins and converts the bottom value from dp to pixels for
			// this activity. Params of any other type, or null, are left unchanged.
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) UiHelper.dpToPx(bottomMargin, this));
		}
	}

	protected void setHeight(Object viewLayoutParams, int height) {

		// Is the param a layout params type?
		if (viewLayoutParams instanceof ViewGroup.LayoutParams) {
			ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) viewLayoutParams;

			params.height = (int) UiHelper.dpToPx(height, this);
		}
	}

	protected View getAdContainer() {
		return null;
	}

	@Override
	public void setConsent(boolean nonPersonalized) {
		viewState.setNonPersonalizedAds(nonPersonalized);
		nonPersonalizedAds = nonPersonalized;
		// offlineAvailable is assigned the same consent flag here.
		offlineAvailable = nonPersonalized;
	}

	@Override
	public void setAdCount(int position, boolean forceNpa) {
		viewState.setAdOptions(position, forceNpa);

		// Assigns the field as a side effect. Without an adView in the layout nothing more
		// happens, though the options are already stored in the view state.
		if ((adView = findViewById(R.id.adView)) != null) {
			// Disabled?
			if (position == 1 || position == 1000) {
				View adContainer = getAdContainer();
				if (adContainer != null) {
					setMarginBottom(adContainer.getLayoutParams(), 0);
				}

				onAdHidden();

				adView.setVisibility(View.GONE);
				return;
			}

			// Continue loading
			AdRequest.Builder builder = new AdRequest.Builder();
			// The npa extra set to "1" asks AdMob for non-personalized ads.
			if (forceNpa) {
				Bundle extras = new Bundle();
				extras.putString("npa", "1");

				builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			}

			// Add the keywords filter
			if (keywords != null) {
				for (String keyword : keywords)
					builder.addKeyword(keyword);
			}
			if (contentUrl != null)
				builder.setContentUrl(contentUrl);

			AdRequest adRequest = builder.build();
			adView.loadAd(adRequest);
			adView.bringToFront();

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError code) {
					// Only codes 0 to 3 are printed; any other code is ignored.
					switch (code.getCode()) {
						case 0:
							System.out.println("AD ERROR - ERROR_CODE_INTERNAL_ERROR");
							break;

						case 1:
							System.out.println("AD ERROR - ERROR_CODE_INVALID_REQUEST");
							break;

						case 2:
							System.out.println("AD ERROR - ERROR_CODE_NETWORK_ERROR");
							break;

						case 3:
							System.out.println("AD ERROR - ERROR_CODE_NO_FILL");
							break;
					}
				}
			});
		}
	}

	protected void onAdHidden() {}

	@Override
	public void setStatus(UnitSystem status) {
		viewState.setConsent(status);
		tracker.setMeasureSystem(status);

		viewState.onBind((V) this);
	}

	public void logEvent(Object... rKeyValue) {
		Analytics.reportEventWithParams(getLocalClassName(), rKeyValue);
	}

	protected void logScreenShown() {
		showMessage("Show");
	}

	@Override
	public void showMessage(String success) {
		logEvent("action", success);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = new UnitFormatter(this);
		logScreenShown();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
