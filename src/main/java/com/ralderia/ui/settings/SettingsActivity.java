/*
 * Settings screen with a unit-system toggle, inch-display and tape-step toggles, an offline-data
 * switch guarded by confirmation dialogs, a sync cancel button and a set of link blocks. User
 * choices flow from the RxToggleGroup streams and the click handlers to SettingsPresenter, which
 * writes them to its stores. Store updates come back through setStatus, showGraphSettings,
 * showSpeakerSettings, setVaryingEnabled and showVaryingSettings, which set the widgets and copy
 * the values into SettingsState. Dialogs are told apart by their alert tag in onButtonClick: 1 for
 * the reset prompt, 2 for the offline confirmation.
 */
package com.ralderia.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.DataRepository;
import api.client.UnitSystem;
import app.measure.InchesView;
import app.measure.TapeStep;
import app.billing.SyncController;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.App;
import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.classes.KeyboardUtils;
import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.views.RxToggleGroup;

import java.util.Map;

public class SettingsActivity extends AdBannerActivity<SettingsView, SettingsPresenter, SettingsState>
    implements SettingsView, AlertDialogFragment.AlertListener {

    @BindView(R.id.MeasGroup) RxToggleGroup rMeasGroup;
    @BindView(R.id.InchesBlock) View inchesBlockView;
    @BindView(R.id.InchesView) RxToggleGroup inchesViewView;
    @BindView(R.id.InchesStepBlock) View inchesStepBlockView;
    @BindView(R.id.InchesStep) RxToggleGroup inchesStepView;
    @BindView(R.id.OfflineSW) Switch rOfflineSW;
    @BindView(R.id.EntityOut) TextView rEntityOut;

    /**
     * Maps each sync stage to its progress message resource for showVaryingSettings. Only the five
     * listed stages have an entry; any other stage returns null, which fails when it is unboxed
     * for setText.
     */
    private static Map<SyncController.SyncStage, Integer> offlineMessages = MapBuilder.genericMapOf(
        SyncController.SyncStage.Manufs, R.string.settings_offline_mess_manufs,
        SyncController.SyncStage.Speakers, R.string.settings_offline_mess_speakers,
        SyncController.SyncStage.Filters, R.string.settings_offline_mess_filters,
        SyncController.SyncStage.Favorites, R.string.settings_offline_mess_favor,
        SyncController.SyncStage.Projects, R.string.settings_offline_mess_proj
    );

    /**
     * inMultiWindow is set by showProgress and blocks back navigation while it is true. offlineEnabled
     * mirrors the switch and decides which offline action the confirm dialog runs.
     */
    boolean inMultiWindow = false;
    boolean offlineEnabled = false;

    /**
     * The toggle groups emit Object, so each handler casts to the enum that its group was mapped
     * to in onContentChanged.
     */
    private void onMeasureSelected(final Object v){
        presenter.changeMeasure((UnitSystem) v);
    }

    private void onInchesViewSelected(final Object v){
        presenter.saveInchesView((InchesView) v);
    }

    private void onInchesStepSelected(final Object v){
        presenter.saveInchesStep((TapeStep) v);
    }

    @Override
    public void onButtonClick(final AlertDialogFragment dialog, final int w){
        // The tag is the last argument given to AlertUtils.showChooseAlertCode: reset uses 1 and
        // OfflineSW uses 2. In both cases only w == 1 acts, and any other button value does
        // nothing here.
        switch(dialog.getAlertTag()){
            case 1:
                if(w == 1){
                    Navigator.openPro(this);
                }
                break;
            case 2:
                if(w == 1){
                    // offlineEnabled holds the state the presenter last confirmed, so the dialog
                    // does the opposite of it: if offline is enabled, the dialog disables it.
                    if(offlineEnabled){
                        presenter.disableOffline();
                    } else{
                        presenter.enableOffline();
                    }
                }
                break;
        }
    }

    @OnClick public void CancelSync(){
        presenter.cancelSync();
    }

    /**
     * Each block logs its own message and then builds an Intent in i. The shared start at the end
     * runs only when i is still non-null, and any exception from that start is swallowed.
     */
    @OnClick public void Click(final View v){
        Intent i = null;
        switch(v.getId()){
            case R.id.BlockRate:
                showMessage("Rate-Us");
                final String appPackageName = getPackageName();
                try{
                    // Tries the store app first; if it starts, i is cleared so it is not started a
                    // second time below. If no activity handles it, i becomes the web address of
                    // the same listing, which is started below.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(i);
                    i = null;
                } catch(final ActivityNotFoundException e){
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                }
                break;
            case R.id.BlockFeedback:
                showMessage("Send-Feedback");
                // The chooser wraps the mail intent; if building it throws, i is cleared and
                // nothing is started.
                i = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback-Self");
                try{
                    i = Intent.createChooser(i, App.getInstance().getString(R.string.send_feedback));
                } catch(final ActivityNotFoundException ex){
                    i = null;
                }
                break;
            case R.id.BlockShare:
                showMessage("Share-App");
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, DataRepository.getInstance().getSiteLink());
                i.putExtra(Intent.EXTRA_SUBJECT, "Speaker Box Lite - awesome application, just try it!");
                try{
                    i = Intent.createChooser(i, App.getInstance().getString(R.string.share_app));
                } catch(final ActivityNotFoundException ex){
                    i = null;
                }
                break;
            case R.id.BlockSite:
                showMessage("Go-To-Site");
                i = new Intent("android.intent.action.VIEW", Uri.parse(DataRepository.getInstance().getSiteLink()));
                break;
            case R.id.BlockVK:
                showMessage("Go-To-VK");
                i = new Intent("android.intent.action.VIEW", Uri.parse(DataRepository.getInstance().getVkLink()));
                break;
            case R.id.BlockFB:
                showMessage("Go-To-FB");
                i = new Intent("android.intent.action.VIEW", Uri.parse(DataRepository.getInstance().getFacebookLink()));
                break;
            case R.id.BlockPrivacy:
                showMessage("Go-To-Privacy");
                // The privacy link is requested with the value of R.string.lang.
                i = new Intent("android.intent.action.VIEW", Uri.parse(DataRepository.getInstance().getPrivacyLink(getString(R.string.lang))));
                break;
        }

        if(i != null){
            try{
                this.startActivity(i);
            } catch(final Exception ex){ }
        }
    }

    @Override
    public void showProgress(boolean multiWindow){
        // True shows the preloader and hides the up arrow, and false restores both. The keyboard
        // is hidden in either case.
        setPreloaderVisible(multiWindow);
        inMultiWindow = multiWindow;
        getSupportActionBar().setDisplayHomeAsUpEnabled(!multiWindow);
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void initialize(){
        super.initialize();
        ((AppComponent) getAppComponent())
        .injectSettings(presenter);
    }

    @OnClick public void OfflineSW(){
        // The click has already flipped the switch. Setting it back to offlineEnabled keeps it on
        // the confirmed value until the presenter reports a change through setVaryingEnabled.
        rOfflineSW.setChecked(offlineEnabled);
        // When offlineAvailable is false, the default alert is shown instead of a confirmation
        // dialog.
        if(offlineAvailable){
            if(! offlineEnabled){
                AlertUtils.showChooseAlertCode(this, R.string.settings_offline_alert_mess_enable,
                    R.string.cancel, R.string.settings_offline_alert_enable, 2);

            } else{
                AlertUtils.showChooseAlertCode(this, R.string.settings_offline_alert_mess_disable,
                    R.string.cancel, R.string.settings_offline_alert_disable, 2);
            }
        } else{
            AlertUtils.showDefaultAlert(this);
        }
    }


    @OnClick public void ShowVarying(){
        Navigator.openSettingsVarying(this);
    }

    @Override
    public void reset(){
        // Uses tag 1, so onButtonClick opens the pro screen when the w == 1 button is pressed.
        AlertUtils.showChooseAlertCode(this, R.string.pro_common_att,
            R.string.cancel, R.string.more, 1);
    }

    @Override
    public void setVaryingEnabled(final boolean b){
        // Called by the presenter whenever the offline setting changes. The field and the switch
        // are both updated, so OfflineSW and onButtonClick act on the new value.
        viewState.setSyncing(b);
        offlineEnabled = b;
        rOfflineSW.setChecked(b);
    }

    @Override
    public SettingsPresenter createPresenter(){
        return new SettingsPresenter();
    }

    @Override
    public SettingsState createViewState(){
        return new SettingsState();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGraphSettings(final InchesView value){
        viewState.setInchesView(value);
        inchesViewView.checkValue(value);
        // The tape-step block is shown for fractional and fractional-decimal display and hidden
        // for decimal.
        inchesStepBlockView.setVisibility(value == InchesView.decimal ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showVaryingSettings(final SyncController.SyncStage SyncStage){
        viewState.setOfflineEntity(SyncStage);
        rEntityOut.setText(offlineMessages.get(SyncStage));
    }

    @Override
    public void showSpeakerSettings(final TapeStep step){
        viewState.setInchesStep(step);
        inchesStepView.checkValue(step);
    }

    @Override
    public void setStatus(final UnitSystem measure){
        super.setStatus(measure);
        rMeasGroup.checkValue(measure);
        // The inches block appears only for the English system; metric hides all of it.
        inchesBlockView.setVisibility(measure == UnitSystem.AEMeasureEnglish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed(){
        // Back is ignored while showProgress last reported true.
        if(! inMultiWindow){
            super.onBackPressed();
        }
    }

    @Override
    public void onContentChanged(){
        // Runs once setContentView in onCreate has installed the layout. Each group's button ids
        // are mapped to enum values before its stream is subscribed, and every subscription is
        // added to disposables.
        super.onContentChanged();
        rMeasGroup.setValueMapping(R.id.BtnMetric, UnitSystem.AEMeasureMetric, R.id.BtnEnglish, UnitSystem.AEMeasureEnglish);
        disposables.add(rMeasGroup.observeValues().subscribe(this::onMeasureSelected));
        inchesViewView.setValueMapping(
            R.id.BtnDecimal, InchesView.decimal,
            R.id.BtnFrac, InchesView.fractional,
            R.id.BtnFracDec, InchesView.fractionalDecimal
        );
        disposables.add(inchesViewView.observeValues().subscribe(this::onInchesViewSelected));
        inchesStepView.setValueMapping(
            R.id.BtnEight, TapeStep.eight,
            R.id.BtnSixteen, TapeStep.sixteen,
            R.id.BtnThirty, TapeStep.thirtythree,
            R.id.BtnSixty, TapeStep.sixtyfour
        );
        disposables.add(inchesStepView.observeValues().subscribe(this::onInchesStepSelected));
    }
}
