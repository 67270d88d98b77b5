/*
 * Start-up screen that decides whether the app may go on to the main tabs. onCreate reads a block
 * type from the launching intent. With type 0 it first settles ad consent, stored under
 * NON_PERS_AD_KEY, and then calls presenter.checkAndContinue, which answers with openMainScreen or
 * applyBlockType. Types 1 and 2 show an update prompt; only type 1 reveals the close button, and
 * type 2 also ignores back. Each applied type is copied into the SplashBlockPresenter view state,
 * so it is applied again when the view reattaches.
 */
package com.ralderia.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppComponent;
import app.ui.base.AdBannerActivity;

import com.facebook.applinks.AppLinkData;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralderia.app.App;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.ui.main.MainTabsActivity;
import com.yandex.metrica.YandexMetrica;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashActivity extends AdBannerActivity<SplashView, SplashPresenter, SplashBlockPresenter> implements SplashView  {
    @BindView(R.id.Message)
    TextView rMessage;
    @BindView(R.id.Btn)
    Button rBtn;

    @BindView(R.id.Close)
    ImageButton rClose;

    /**
     * Block level taken from the intent or from the presenter: 0 lets start-up continue, 1 shows
     * the update prompt with a close button, and 2 shows it without one and ignores back. Click
     * and onBackPressed both branch on it.
     */
    private int blockType;

    /**
     * Kept in a field because the loaded callback must call show on the same instance that load
     * was called on.
     */
    private ConsentForm consentForm = null;

    private void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/privacy");
        } catch (MalformedURLException e) {
            // the URL is a constant and always well-formed
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Stores 1 when the user picked non-personalized ads and 0 for any other
                        // status. Any stored value other than -1 makes later launches skip the
                        // consent request in onCreate.
                        App.getInstance().putInt("NON_PERS_AD_KEY", consentStatus == ConsentStatus.NON_PERSONALIZED ? 1 : 0);
                        // The start-up check resumes only once the form has been closed and the
                        // choice has been recorded.
                        presenter.checkAndContinue();

                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        showError(errorDescription);
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // Showing waits for this callback, which follows the load call at the end
                        // of the method.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    private void showError2(String errorDescription){super.showError(errorDescription);}

    @OnClick(R.id.Btn)
    public void Click() {
        // With type 0 the button is the retry that showError sets up. It hides itself, shows the
        // first-start text and runs the check again. With type 1 or 2 it opens the app's store
        // listing instead.
        if (blockType == 0) {
            rBtn.setVisibility(View.GONE);
            rMessage.setText(R.string.splash_first_start);
            this.presenter.checkAndContinue();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.ralderia.app"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No activity can handle the market link, so an alert is shown instead of letting
                // the exception escape.
                AlertUtils.showSingleAlert(this, R.string.no_google_play, R.string.close);
            }
        }
    }

    @OnClick(R.id.Close)
    @Override
    public void Close() {
        // The close button is made visible only in the type 1 branch of applyBlockType; it skips
        // the update and opens the main tabs.
        openMainScreen();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Replaces the current message with the need-internet text and turns the button into a
        // retry.
        rMessage.setText(R.string.splash_need_inet);
        rBtn.setText(R.string.retry);
        rBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initialize() {
        ((AppComponent)getAppComponent()).injectSplash(this.presenter);
    }

    @Override
    public void onViewStateReady(){
        super.onViewStateReady();
        // Type 0 is only recorded, so nothing navigates while the consent flow or the check is
        // still running. A nonzero type from the intent is rendered immediately.
        if(blockType == 0){
            this.viewState.setBlockType(blockType);
        }else{
            applyBlockType(blockType);
        }
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(this, MainTabsActivity.class));
        // finish takes the splash off the back stack, so back from the main tabs does not return
        // here.
        finish();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public SplashBlockPresenter createViewState() {
        return new SplashBlockPresenter();
    }

    @Override
    public void applyBlockType(int blockType) {
        // The view state copy lets SplashBlockPresenter replay the type on reattach; the field
        // copy drives Click and onBackPressed.
        this.viewState.setBlockType(blockType);
        this.blockType = blockType;
        // Example: a result of 2 shows the hard-lock text and an update button with no close
        // button. A value outside 0 to 2 changes nothing on screen but is still stored.
        switch (blockType) {
            case 0:
                openMainScreen();
                break;
            case 2:
                rMessage.setText(R.string.splash_hard_lock);
                rBtn.setVisibility(View.VISIBLE);
                rBtn.setText(R.string.update);
                break;
            case 1:
                rMessage.setText(R.string.splash_lite_lock);
                rBtn.setVisibility(View.VISIBLE);
                rClose.setVisibility(View.VISIBLE);
                rBtn.setText(R.string.update);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (blockType != 2) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Defaults to 0 when the intent carries no BLOCK_TYPE_KEY extra.
        blockType = getIntent().getIntExtra("BLOCK_TYPE_KEY", 0);
        if (blockType == 0) {
            // -1 is the default, meaning no consent choice has been stored yet; only then is
            // consent information requested.
            if(App.getInstance().getInt("NON_PERS_AD_KEY", -1) == -1){
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                String[] publisherIds = {"pub-0000000000000000"};
                ConsentInformation consentInfo = consentInformation;
                consentInfo.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        // The form appears only when the location is in the EEA or unknown and the
                        // status is still UNKNOWN. Otherwise 0 is stored and start-up continues
                        // directly.
                        if (consentInfo.isRequestLocationInEeaOrUnknown() && consentStatus == ConsentStatus.UNKNOWN) {
                            showConsentForm();
                        } else {
                            App.getInstance().putInt("NON_PERS_AD_KEY", 0);
                            presenter.checkAndContinue();
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        showError(errorDescription);
                    }
                });
            }else{
                presenter.checkAndContinue();
            }


        }

        // Runs for every block type: it fetches deferred app link data and, when some arrives,
        // reports its target URI as the referral URL to the metrics library.
        AppLinkData.fetchDeferredAppLinkData(this.getApplicationContext(), (AppLinkData appLinkData) -> {
            if (appLinkData != null) {

                appLinkData.getTargetUri().toString();
                YandexMetrica.reportReferralUrl(appLinkData.getTargetUri().toString());
            }

        });
    }


}
