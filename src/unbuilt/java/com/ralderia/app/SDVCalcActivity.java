/*
 * Shows a speaker's SDV (a volume value) from one of three sources, chosen with three toggle
 * buttons: the manufacturer's value loaded by speaker id, a value the user types, or an average
 * calculated on the server from diameter and power. Every input and loaded result is written
 * straight into the shared SpeakerSet singleton, and the fields are filled back from it when the
 * screen is built. setupViews wires the views and starts the request for the current source.
 * onClick changes the source and then calls updateVisibility. Request callbacks reach the screen
 * only through the static instance handle that the lifecycle methods set and clear.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.ResultCallback2;
import com.ralderia.core.SpeakerSet;
import com.ralderia.core.Speaker;

public class SDVCalcActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle used by the request callbacks and focus listeners to reach the live screen. It
     * is set in onCreate and onResume and cleared in onSaveInstanceState and onDestroy, and every callback
     * checks it for null, so results arriving after state is saved do not touch views.
     */
    private static SDVCalcActivity instance = null;

    private ToggleButton manufButton;
    private ToggleButton yourButton;
    private ToggleButton avgButton;

    /**
     * Selects the SDV source: 0 is the manufacturer value, 1 is the typed value and 2 is the
     * calculated value. Any other value hides all three panels and checks no button. It is kept
     * across recreation in the "SDV_CALC_SRC" bundle entry.
     */
    private int sourceMode = 0;

    private View manufLayout;
    private TextView labelManufSdv;
    private TextView manufSdvOut;

    private View yourLayout;
    private TextInputLayout inputYouSdv;
    private EditText typeYouSdv;

    private View calcSdvLayout;
    private TextInputLayout inputDiam;
    private EditText typeDiam;
    private TextInputLayout inputPower;
    private EditText typePower;
    private TextView labelCalcSdv;
    private TextView calcSdvOut;

    @Override
    protected View getContentView() {
        return findViewById(R.id.ContentView);
    }

    private void setupViews() {
        manufButton = (ToggleButton) findViewById(R.id.ManufBtn);
        yourButton = (ToggleButton) findViewById(R.id.YourBtn);
        avgButton = (ToggleButton) findViewById(R.id.AvgBtn);

        manufLayout = findViewById(R.id.ManufLayout);
        labelManufSdv = (TextView) findViewById(R.id.LabelManufSDV);
        manufSdvOut = (TextView) findViewById(R.id.ManufSDVOut);

        yourLayout = findViewById(R.id.YourLayout);
        inputYouSdv = (TextInputLayout) findViewById(R.id.InputYouSDV);
        typeYouSdv = (EditText) findViewById(R.id.TypeYouSDV);

        calcSdvLayout = findViewById(R.id.CalcSDVLayout);
        inputDiam = (TextInputLayout) findViewById(R.id.InputDIAM);
        typeDiam = (EditText) findViewById(R.id.TypeDIAM);
        inputPower = (TextInputLayout) findViewById(R.id.InputPower);
        typePower = (EditText) findViewById(R.id.TypePower);
        labelCalcSdv = (TextView) findViewById(R.id.LabelCalcSDV);
        calcSdvOut = (TextView) findViewById(R.id.CalcSDVOut);

        manufButton.setOnClickListener(this);
        yourButton.setOnClickListener(this);
        avgButton.setOnClickListener(this);

        labelManufSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.manuf_data)));
        manufSdvOut.setText(R.string.no_data);

        inputYouSdv.setHint(App.getInstance().withVolumeUnit(getString(R.string.your_data)));
        // A zero SDV counts as unset, so the field is left empty instead of showing 0. The
        // diameter and power fields below follow the same rule.
        if (SpeakerSet.getInstance().getSdv() != 0) {
            typeYouSdv.setText(com.ralderia.classes.Formatter.format(SpeakerSet.getInstance().getSdvInUnits()));
        }
        typeYouSdv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is stored at once, so SpeakerSet always holds whatever
                // Formatter.parseFloat gives for the current text, including half-typed input. The
                // activity keeps no copy of its own.
                SpeakerSet.getInstance().setSdvInUnits(com.ralderia.classes.Formatter.parseFloat(editable.toString()));
            }
        });

        inputDiam.setHint(getString(R.string.diam_inch_lab));
        if (SpeakerSet.getInstance().getDiameter() != 0) {
            typeDiam.setText(String.valueOf(SpeakerSet.getInstance().getDiameter()));
        }

        typeDiam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                SpeakerSet.getInstance().setDiameter(com.ralderia.classes.Formatter.parseInt(editable.toString()));
            }
        });
        // The calculation runs when the field loses focus, not on each keystroke, so typing "12"
        // sends one request instead of two. loadCalcData itself sends nothing while either value
        // is zero.
        typeDiam.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused && instance != null) {
                    instance.loadCalcData();
                }
            }
        });

        inputPower.setHint(getString(R.string.rms_power));
        if (SpeakerSet.getInstance().getPower() != 0) {
            typePower.setText(String.valueOf(SpeakerSet.getInstance().getPower()));
        }
        typePower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SpeakerSet.getInstance().setPower(com.ralderia.classes.Formatter.parseInt(editable.toString()));
            }
        });
        typePower.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused && instance != null) {
                    instance.loadCalcData();
                }
            }
        });
        labelCalcSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.avg_value)));

        // Only modes 0 and 2 have anything to fetch. In mode 1 the stored value was already put
        // into the text field above.
        switch (sourceMode) {
            case 0:
                loadManufData();
                break;

            case 2:
                loadCalcData();
                break;
            default:
                break;
        }
        updateVisibility();
    }

    /**
     * Loads the speaker selected in SpeakerSet and shows its SDV. An id of 0 means no speaker is
     * selected, and then no request is sent and the panel keeps the no-data text set in
     * setupViews.
     */
    private void loadManufData() {
        if (!SpeakerSet.getInstance().getSpeakerId().equals(0L)) {
            // The label shows the loading text until the result arrives and restores it.
            labelManufSdv.setText(R.string.loading);
            manufSdvOut.setText("");
            Api.getInstance().loadSpeaker(SpeakerSet.getInstance().getSpeakerId(), new ResultCallback2<Speaker>() {
                @Override
                public void onResult(Speaker result, ApiError error) {
                    // A null result goes to the else branch, which only restores the label and
                    // shows no data; the error object is not read. If no screen is live, nothing
                    // is updated, not even SpeakerSet.
                    if (instance != null && result != null) {
                        SpeakerSet.getInstance().setSdv(result.getSdv());
                        instance.labelManufSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.manuf_data)));

                        if (SpeakerSet.getInstance().getSdv() != 0) {
                            instance.manufSdvOut.setText(
                                    com.ralderia.classes.Formatter.format(SpeakerSet.getInstance().getSdvInUnits()));
                        } else {
                            instance.manufSdvOut.setText(R.string.no_data);
                        }

                    } else if (instance != null) {
                        instance.labelManufSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.manuf_data)));
                        instance.manufSdvOut.setText(R.string.no_data);
                    }

                }
            });
        }
    }

    /**
     * Asks the server for the average SDV of the shared diameter and power. Both must be non-zero:
     * for example, diameter 12 with power 0 sends nothing and leaves the panel as it was.
     */
    private void loadCalcData() {
        if (SpeakerSet.getInstance().getDiameter() != 0 && SpeakerSet.getInstance().getPower() != 0) {

            labelCalcSdv.setText(R.string.loading);
            calcSdvOut.setText("");
            Api.getInstance().calcSdv(SpeakerSet.getInstance().getDiameter(), SpeakerSet.getInstance().getPower(),
                    new ResultCallback2<Float>() {
                @Override
                public void onResult(Float result, ApiError error) {
                    if (instance != null && result != null) {
                        // The calculated value becomes the shared SDV, the same field that the
                        // manufacturer load and the typed input write.
                        SpeakerSet.getInstance().setSdv(result);
                        instance.labelCalcSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.avg_value)));
                        if (SpeakerSet.getInstance().getSdv() != 0) {
                            instance.calcSdvOut.setText(com.ralderia.classes.Formatter.format(
                                    SpeakerSet.getInstance().getSdvInUnits()));
                        } else {
                            instance.calcSdvOut.setText(R.string.no_data);
                        }
                    } else if (instance != null) {
                        instance.labelCalcSdv.setText(App.getInstance().withVolumeUnit(getString(R.string.avg_value)));
                        instance.calcSdvOut.setText(R.string.no_data);
                    }
                }
            });
        }
    }

    /**
     * Unchecks every toggle and hides every panel, then turns on only the pair for sourceMode. The
     * reset is needed because a ToggleButton flips its own checked state when tapped, so tapping
     * the active button again would otherwise leave it unchecked.
     */
    private void updateVisibility() {
        int manufVis = View.GONE;
        int youVis = View.GONE;
        int calcVis = View.GONE;

        manufButton.setChecked(false);
        yourButton.setChecked(false);
        avgButton.setChecked(false);

        switch (sourceMode) {
            case 0:
                manufVis = View.VISIBLE;
                manufButton.setChecked(true);
                break;

            case 1:
                youVis = View.VISIBLE;
                yourButton.setChecked(true);
                break;

            case 2:
                calcVis = View.VISIBLE;
                avgButton.setChecked(true);
                break;

            default:
                break;
        }
        manufLayout.setVisibility(manufVis);
        yourLayout.setVisibility(youVis);
        calcSdvLayout.setVisibility(calcVis);
    }

    //region OnClickListener members

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Choosing a source fetches its data again on every tap, so returning to mode 0 or 2
            // refreshes the value from the server. Mode 1 needs no request.
            case R.id.ManufBtn:
                sourceMode = 0;
                loadManufData();
                break;

            case R.id.YourBtn:
                sourceMode = 1;
                break;

            case R.id.AvgBtn:
                sourceMode = 2;
                loadCalcData();
                break;

            default:
                break;
        }
        updateVisibility();
    }

    //endregion

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        // The handle is set before setupViews starts any request. The saved mode is read before
        // setupViews so it loads and shows the right panel.
        instance = this;

        setContentView(R.layout.activity_sdvcalc);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        if (b != null) {
            sourceMode = b.getInt("SDV_CALC_SRC");
        }

        setupViews();

        // The configuration is read after the views exist and passed to setupScreen in the base
        // class.
        commonConfig = Api.getInstance().getConfig();
        screenConfig = Api.getInstance().getScreenConfig(Api.CalcType.SubCalc, null);
        setupScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    //region Activity life cycle

    @Override
    protected void onSaveInstanceState(Bundle b) {
        instance = null;
        super.onSaveInstanceState(b);
        if (b != null) {
            // Saving the mode lets onCreate restore the same panel and data request after the
            // activity is recreated.
            b.putInt("SDV_CALC_SRC", sourceMode);
        }

    }

    @Override
    protected void onResume() {
        instance = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only while it still points here. Destroying an old instance after
        // a newer one has set the handle then leaves the newer screen's handle in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //endregion
}
