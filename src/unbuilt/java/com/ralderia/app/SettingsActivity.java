/*
 * Lets the user pick the measure system, edit the min and max ranges for VB (volume) and FB
 * (frequency), and open outside links. All values are kept in the app's shared preferences. A
 * measure-system toggle is saved at once, and then both the buttons and the fields are reloaded so
 * their units match. The four range fields are written back only when the home item is chosen,
 * after which GraphLayout is refreshed. The other clickable blocks each build one intent, which is
 * started at the end of onClick.
 */
package com.ralderia.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.ralderia.core.Api;
import com.ralderia.core.GraphLayout;
import com.ralderia.core.MeasureSystem;
import com.ralderia.core.RangeUtils;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private ToggleButton metricButton;
    private ToggleButton englishButton;

    private TextInputLayout minVbLayout;
    private TextInputLayout maxVbLayout;
    private TextInputLayout minFbLayout;
    private TextInputLayout maxFbLayout;
    private EditText minVbEdit;
    private EditText maxVbEdit;
    private EditText minFbEdit;
    private EditText maxFbEdit;

    private void loadFields() {

        // The hints carry the current unit labels, so this method must run again whenever the
        // measure system changes.
        minVbLayout.setHint(App.getInstance().withVolumeUnit("Min VB"));
        maxVbLayout.setHint(App.getInstance().withVolumeUnit("Max VB"));
        minFbLayout.setHint(App.getInstance().withFrequencyUnit("Min FB"));
        maxFbLayout.setHint(App.getInstance().withFrequencyUnit("Max FB"));

        // Volumes are stored in one unit and converted by RangeUtils.toDisplayVolume for display,
        // while frequencies are shown as stored. When a key is missing, the defaults are 10 and 70
        // for VB and 10 and 50 for FB, in stored units.
        minVbEdit.setText(com.ralderia.classes.Formatter.format(
                RangeUtils.toDisplayVolume(App.getInstance().getPreferences().getFloat("VAR_MIN_VB", 10.0F))));
        maxVbEdit.setText(com.ralderia.classes.Formatter.format(
                RangeUtils.toDisplayVolume(App.getInstance().getPreferences().getFloat("VAR_MAX_VB", 70.0F))));

        minFbEdit.setText(com.ralderia.classes.Formatter.formatFrequency(
                App.getInstance().getPreferences().getFloat("VAR_MIN_FB", 10.0F)));
        maxFbEdit.setText(com.ralderia.classes.Formatter.formatFrequency(
                App.getInstance().getPreferences().getFloat("VAR_MAX_FB", 50.0F)));
    }

    //region Metric system buttons
    private void updateMeasureButtons() {
        // Both buttons are unchecked first because the tapped ToggleButton has already flipped
        // itself. After this, only the button matching the stored preference is checked, and
        // neither is checked if the value maps to some other system.
        metricButton.setChecked(false);
        englishButton.setChecked(false);

        switch (MeasureSystem.fromValue(App.getInstance().getPreferences().getInt("MEASURE_SYS", 0))) {
            case AEMeasureMetric:
                metricButton.setChecked(true);
                break;

            case AEMeasureEnglish:
                englishButton.setChecked(true);
                break;

            default:
                break;
        }
    }
    //endregion

    //region On Click Listener members
    @Override
    public void onClick(View view) {
        // Only the two measure buttons are ToggleButtons here, so this branch handles the unit
        // choice and every other clickable view is treated as a link block.
        if (view instanceof ToggleButton) {
            SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
            switch (view.getId()) {
                case R.id.BtnMetric:
                    logEvent("Measure-Metric");
                    editor.putInt("MEASURE_SYS", MeasureSystem.AEMeasureMetric.getValue());
                    break;
                case R.id.BtnEnglish:
                    logEvent("Measure-English");
                    editor.putInt("MEASURE_SYS", MeasureSystem.AEMeasureEnglish.getValue());
                    break;
                default:
                    break;
            }
            // commit writes synchronously, so the reloads below read the new system when they
            // convert and label the fields.
            editor.commit();
            updateMeasureButtons();
            loadFields();
        } else {
            // Each block builds at most one intent, which is launched once at the bottom. Any
            // exception from starting it is swallowed, so a missing handler leaves the screen
            // unchanged.
            Intent intent = null;
            switch (view.getId()) {
                case R.id.BlockSite:
                    logEvent("Go-To-Site");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            Api.getInstance().getSiteUrl()));
                    break;
                case R.id.BlockVK:
                    logEvent("Go-To-VK");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            Api.getInstance().getVkUrl()));
                    break;
                case R.id.BlockFB:
                    logEvent("Go-To-FB");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            Api.getInstance().getFacebookUrl()));
                    break;
                case R.id.BlockShare:
                    logEvent("Share-App");
                    // The share text is the site address, and it is offered through a chooser
                    // titled with the share_app string.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Api.getInstance().getSiteUrl());
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "Acoustic Designer - awesome application, just try it!");
                    try {
                        intent = Intent.createChooser(shareIntent, App.getInstance().getString(R.string.share_app));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                    break;
                case R.id.BlockPrivacy:
                    logEvent("Go-To-Privacy");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            Api.getInstance().getPrivacyUrl(getString(R.string.lang))));
                    break;
                case R.id.BlockRate:
                    logEvent("Rate-Us");
                    // The store app link is started directly. Only if no activity handles it does
                    // intent get the web page fallback, which the common launch at the end then
                    // starts.
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException ex) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    }
                    break;
                case R.id.BlockFeedback:
                    logEvent("Send-Feedback");
                    // Builds a send intent with a fixed recipient and subject, wrapped in a
                    // chooser so the user picks the mail app.
                    Intent feedbackIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                    feedbackIntent.setType("message/rfc822");
                    feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acoustics.example"});
                    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback-Self");

                    try {
                        intent = Intent.createChooser(feedbackIntent, App.getInstance().getString(R.string.send_feedback));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                    break;
                default:
                    break;
            }
            if (intent != null) {
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }
    //endregion

    //region Activity life cycle
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setTitle(R.string.settings);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        metricButton = (ToggleButton) findViewById(R.id.BtnMetric);
        metricButton.setOnClickListener(this);
        englishButton = (ToggleButton) findViewById(R.id.BtnEnglish);
        englishButton.setOnClickListener(this);
        updateMeasureButtons();

        // fields

        minVbLayout = (TextInputLayout) findViewById(R.id.InputMinVB);
        maxVbLayout = (TextInputLayout) findViewById(R.id.InputMaxVB);
        minFbLayout = (TextInputLayout) findViewById(R.id.InputMinFB);
        maxFbLayout = (TextInputLayout) findViewById(R.id.InputMaxFB);
        minVbEdit = (EditText) findViewById(R.id.TypeMinVB);
        maxVbEdit = (EditText) findViewById(R.id.TypeMaxVB);
        minFbEdit = (EditText) findViewById(R.id.TypeMinFB);
        maxFbEdit = (EditText) findViewById(R.id.TypeMaxFB);

        loadFields();

        // The screen opens with editable fields, so the keyboard is kept hidden until the user
        // taps one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The typed values are saved only here. Volumes are converted back from display
                // units with RangeUtils.fromDisplayVolume, frequencies are stored as typed, and
                // all text goes through Formatter.parseFloat, so text it cannot read is stored as
                // whatever it returns.
                SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                editor.putFloat("VAR_MIN_VB", RangeUtils.fromDisplayVolume(
                        com.ralderia.classes.Formatter.parseFloat(minVbEdit.getText().toString())));
                editor.putFloat("VAR_MAX_VB", RangeUtils.fromDisplayVolume(
                        com.ralderia.classes.Formatter.parseFloat(maxVbEdit.getText().toString())));

                editor.putFloat("VAR_MIN_FB", com.ralderia.classes.Formatter.parseFloat(minFbEdit.getText().toString()));
                editor.putFloat("VAR_MAX_FB", com.ralderia.classes.Formatter.parseFloat(maxFbEdit.getText().toString()));

                editor.commit();
                // GraphLayout is refreshed after the commit so it can read the new ranges.
                GraphLayout.getInstance().refresh();
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

// endregion
}
