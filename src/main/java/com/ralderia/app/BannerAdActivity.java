/*
 * Base activity that fills the layout's R.id.adView with a banner for users whose member level is
 * 0. For any other level it hides the view and removes the bottom space kept for it. Subclasses
 * set keywords and contentUrl, call loadAd after their layout is set, and may override
 * getBottomAnchorView and onNoAdsAvailable. The pause, resume and destroy overrides forward to the
 * AdView, which stays null if loadAd never ran or the layout has none.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import api.client.UserSession;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

public class BannerAdActivity extends AppCompatActivity {

	private AdView adView;

	protected List<String> keywords = null;
	protected String contentUrl = null;

	protected void loadAd() {
		adView = (AdView)findViewById(R.id.adView);
		if (adView != null) {
			if (UserSession.getInstance().getMemberLevelValue().intValue() == 0) {
				AdRequest.Builder builder = new AdRequest.Builder();
				
				// "npa" = "1" in the AdMob network extras asks for non-personalized ads; it is
				// sent only when NON_PERS_AD_KEY is 1.
				if (App.getInstance().getIntPreference("NON_PERS_AD_KEY", 0) == 1) {
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
				}
				
				if (keywords != null) {
				    for (String keyword : keywords) {
				    	builder.addKeyword(keyword);
				 	}
				}

				if (contentUrl != null) {
					builder.setContentUrl(contentUrl);
				}
				
				// UserSession receives the builder before build() so it can add to the request.
				UserSession.getInstance().onAdEvent(builder);
				
	    		AdRequest ad = builder.build();
	    		adView.loadAd(ad);
	    		adView.bringToFront();
	    		adView.setAdListener(new AdListener() {
	                @Override
	                public void onAdFailedToLoad(LoadAdError errorCode) {
	                    String errorMessage;
	                    // Codes 0 to 3 are logged by name; any other code returns without output.
	                    switch (errorCode.getCode()) {
	                        case 0:
	                            errorMessage = "ERROR_CODE_INTERNAL_ERROR";
	                            break;
	                        case 1:
	                            errorMessage = "ERROR_CODE_INVALID_REQUEST";
	                            break;
	                        case 2:
	                            errorMessage = "ERROR_CODE_NETWORK_ERROR";
	                            break;
	                        case 3:
	                            errorMessage = "ERROR_CODE_NO_FILL";
	                            break;
	                        default:
	                            return;
	                    }
	                    System.out.println("AD ERROR - " + errorMessage);
	    			}
	            });
			}
			else {
				// The anchor's bottom margin goes to 0 dp, taking back the room kept for the
				// banner, before the view is hidden.
				View anchor = getBottomAnchorView();
				if (anchor != null) {
					setBottomMarginDp(anchor.getLayoutParams(), 0);
				}
				onNoAdsAvailable();
				adView.setVisibility(View.GONE);
			}
	    }
	}

	protected void onNoAdsAvailable() {
	}

	protected View getBottomAnchorView() {
		return null;
	}

	/**
	 * Converts dp to pixels with the display density, e.g. 8 dp at density 2.0 gives 16 px, and
	 * keeps the other three margins; params that are not MarginLayoutParams are left alone.
	 */
	protected void setBottomMarginDp(Object layoutParams, int bottomMargin) {
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, getResources().getDisplayMetrics()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		// Paused before super.onPause and resumed after super.onResume, so the ad runs only while
		// the activity is in the foreground.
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
