/*
 * A screen for picking a vent's shape, its flush count and its vent count, and for either typing a
 * tuning value or computing one from entered dimensions. The box volume and the starting value
 * come from the launching intent in onCreate. Each toggle click writes one field, then every
 * toggle group is redrawn from the fields. Each edit to a dimension recomputes the value shown in
 * resultText. Leaving by back or home parses the shown text and returns it under FB_KEY with
 * result code 1.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import api.client.PortCalc;
import api.client.VentType;
import app.units.UnitConverter;

import com.ralderia.classes.TextHelper;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

public class FBCalcActivity extends BaseScreenActivity implements View.OnClickListener {

    /**
     * In Type mode the dimension panel is hidden and the result field is enabled for direct entry;
     * in Calc mode the panel is shown and the result field is disabled, so it only displays
     * computed values.
     */
    enum WayMode {Type, Calc}

    private VentType ventType = VentType.AEVentTypeRound;
    /**
     * Set only by onClick, to 0, 1 or 2; updateFlushToggles checks no button for any other value.
     */
    private int flushCount = 1;
    /**
     * Set only by onClick, to 1 through 4, and passed unchanged as the vent count to both PortCalc
     * formulas.
     */
    private int ventCount = 1;
    /**
     * Replaced in onCreate by the VB_KEY extra, falling back to 1 when it is absent, and passed to
     * both formulas.
     */
    private float volume = 1.f;
    /**
     * Replaced in onCreate by the FB_KEY extra and used only to seed resultText; returnResult
     * reads the text, not this field.
     */
    private float fbValue = 0.f;
    private WayMode wayMode = WayMode.Type;

    private ToggleButton typeButton;
    private ToggleButton calcButton;
    private ToggleButton roundButton;
    private ToggleButton rectButton;
    private ToggleButton flush0Button;
    private ToggleButton flush1Button;
    private ToggleButton flush2Button;
    private ToggleButton vent1Toggle;
    private ToggleButton vent2Toggle;
    private ToggleButton vent3Toggle;
    private ToggleButton vent4Toggle;

    private View calcView;
    private TextInputLayout widthLayout;
    private EditText widthInput;
    private TextInputLayout heightLayout;
    private EditText heightInput;
    private TextInputLayout lengthLayout;
    private EditText lengthInput;
    private TextView resultText;

    /**
     * Clears all four toggles and then checks the one matching ventCount, so the group behaves as
     * a single choice. A ToggleButton flips itself when clicked, so clicking the already checked
     * one would uncheck it without this redraw.
     */
    private void updateVentToggles() {
        vent1Toggle.setChecked(false);
        vent2Toggle.setChecked(false);
        vent3Toggle.setChecked(false);
        vent4Toggle.setChecked(false);
        switch (ventCount) {

            case 1:
                vent1Toggle.setChecked(true);
                break;
            case 2:
                vent2Toggle.setChecked(true);
                break;
            case 3:
                vent3Toggle.setChecked(true);
                break;
            case 4:
                vent4Toggle.setChecked(true);
                break;

            default:
                break;

        }
    }

    /**
     * Dimensions are parsed and passed through UnitConverter.toEnglishLength before either formula
     * runs. Height is read but unused for round vents, and fb stays 0 for any vent type other than
     * the two handled cases.
     */
    protected void updateResult() {

        float width = UnitConverter.toEnglishLength(TextHelper.parseFloatOrZero(widthInput.getText().toString()));
        float length = UnitConverter.toEnglishLength(TextHelper.parseFloatOrZero(lengthInput.getText().toString()));
        float height = UnitConverter.toEnglishLength(TextHelper.parseFloatOrZero(heightInput.getText().toString()));

        float fb = 0.f;
        switch (ventType) {
            case AEVentTypeRound:

                // In round mode the width field carries the diameter (see updateVentTypeViews), so
                // it is halved here; a diameter of 10 gives 5.
                fb = PortCalc.calcPortVelocity(length, width / 2.f, flushCount, volume, ventCount);
                break;
            case AEVentTypeRect:

                // The rectangular formula is the only one that uses height.
                fb = PortCalc.calcPortArea(width, height, length, flushCount, volume, ventCount);
                break;
        }
        // This overwrites any value typed earlier in Type mode.
        resultText.setText(TextHelper.formatOneDecimal(fb));
    }

    /**
     * Must run after setContentView, since every lookup below finds views in that layout.
     */
    protected void initViews() {

        typeButton = (ToggleButton) findViewById(R.id.BtnType);
        calcButton = (ToggleButton) findViewById(R.id.BtnCalc);
        calcView = findViewById(R.id.CalcView);
        roundButton = (ToggleButton) findViewById(R.id.BtnRound);
        rectButton = (ToggleButton) findViewById(R.id.BtnRect);
        flush0Button = (ToggleButton) findViewById(R.id.BtnNO);
        flush1Button = (ToggleButton) findViewById(R.id.BtnONE);
        flush2Button = (ToggleButton) findViewById(R.id.BtnTWO);
        vent1Toggle = (ToggleButton) findViewById(R.id.Toggle1);
        vent2Toggle = (ToggleButton) findViewById(R.id.Toggle2);
        vent3Toggle = (ToggleButton) findViewById(R.id.Toggle3);
        vent4Toggle = (ToggleButton) findViewById(R.id.Toggle4);
        widthLayout = (TextInputLayout) findViewById(R.id.InputWidth);
        widthInput = (EditText) findViewById(R.id.TypeWidth);
        heightLayout = (TextInputLayout) findViewById(R.id.InputHeight);
        heightInput = (EditText) findViewById(R.id.TypeHeight);
        lengthLayout = (TextInputLayout) findViewById(R.id.InputLength);
        lengthInput = (EditText) findViewById(R.id.TypeLength);
        resultText = (TextView) findViewById(R.id.TypeFB);

        typeButton.setOnClickListener(this);
        calcButton.setOnClickListener(this);
        roundButton.setOnClickListener(this);
        rectButton.setOnClickListener(this);
        flush0Button.setOnClickListener(this);
        flush1Button.setOnClickListener(this);
        flush2Button.setOnClickListener(this);

        // Weak reference so the text watchers do not keep the activity alive
        final WeakReference<FBCalcActivity> activityRef = new WeakReference<>(this);

        // Every edit to width recomputes the result from all three fields, not just this one. The
        // weak reference is checked before use because the activity may already have been
        // collected.
        widthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activityRef.get() != null) {
                    activityRef.get().updateResult();
                }
            }
        });

        // Same recomputation for height edits, which only changes the result for rectangular
        // vents.
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activityRef.get() != null) {
                    activityRef.get().updateResult();
                }
            }
        });

        // Same recomputation for length edits.
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activityRef.get() != null) {
                    activityRef.get().updateResult();
                }
            }
        });

        // The width hint is not set here because it depends on the vent shape and is set in
        // updateVentTypeViews.
        heightLayout.setHint(App.getInstance().formatLengthLabel(getString(R.string.height)));
        lengthLayout.setHint(App.getInstance().formatLengthLabel(getString(R.string.length)));
        // Shows the incoming value before any calculation, so leaving without changes returns it
        // again.
        resultText.setText(TextHelper.formatOneDecimal(fbValue));

        // These calls draw the field defaults: round, one flush, one vent and Type mode.
        updateVentTypeViews();
        updateFlushToggles();
        updateVentToggles();
        updateWayViews();
    }

    /**
     * Returns whatever resultText holds at the moment, whether it was typed or computed. The
     * result code is the literal 1, and finish is called here.
     */
    protected void returnResult() {
        Bundle result = new Bundle();
        result.putFloat("FB_KEY", TextHelper.parseFloatOrZero(resultText.getText().toString()));
        Intent resultData = new Intent();
        resultData.putExtras(result);
        setResult(1, resultData);
        finish();
    }

    /**
     * Round mode hides height and labels width as a diameter. Rectangular mode shows height and
     * labels width as a width.
     */
    protected void updateVentTypeViews() {
        switch (ventType) {
            case AEVentTypeRound:

                roundButton.setChecked(true);
                rectButton.setChecked(false);
                heightLayout.setVisibility(View.GONE);
                widthLayout.setHint(App.getInstance().formatLengthLabel(getString(R.string.diam)));
                break;

            case AEVentTypeRect:

                roundButton.setChecked(false);
                rectButton.setChecked(true);
                heightLayout.setVisibility(View.VISIBLE);
                widthLayout.setHint(App.getInstance().formatLengthLabel(getString(R.string.width)));
                break;
        }
    }

    /**
     * Same clear-then-check pattern as the vent toggles, for flush counts 0, 1 and 2.
     */
    protected void updateFlushToggles() {
        flush0Button.setChecked(false);
        flush1Button.setChecked(false);
        flush2Button.setChecked(false);
        switch (flushCount) {

            case 0:
                flush0Button.setChecked(true);
                break;
            case 1:
                flush1Button.setChecked(true);
                break;
            case 2:
                flush2Button.setChecked(true);
                break;

            default:
                break;

        }
    }

    /**
     * Switches visibility between direct entry and the dimension panel and redraws the two mode
     * buttons.
     */
    protected void updateWayViews() {
        typeButton.setChecked(false);
        calcButton.setChecked(false);
        switch (wayMode) {
            case Type:
                typeButton.setChecked(true);
                calcView.setVisibility(View.GONE);
                resultText.setEnabled(true);
                break;

            case Calc:
                calcButton.setChecked(true);
                calcView.setVisibility(View.VISIBLE);
                resultText.setEnabled(false);
                break;
        }
    }

    /**
     * returnResult sets the result and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ToggleButton) {
            boolean needUpdate = true;
            switch (view.getId()) {
                case R.id.BtnType:
                    logAction("Way-Type");
                    wayMode = WayMode.Type;
                    needUpdate = false;
                    break;
                case R.id.BtnCalc:
                    logAction("Way-Calc");
                    wayMode = WayMode.Calc;
                    needUpdate = false;
                    break;
                case R.id.BtnRound:
                    logAction("Round-Vent");
                    ventType = VentType.AEVentTypeRound;
                    break;
                case R.id.BtnRect:
                    logAction("Rect-Vent");
                    ventType = VentType.AEVentTypeRect;
                    break;
                case R.id.BtnNO:
                    logAction("Flush-Count-0");
                    flushCount = 0;
                    break;
                case R.id.BtnONE:
                    logAction("Flush-Count-1");
                    flushCount = 1;
                    break;
                case R.id.BtnTWO:
                    logAction("Flush-Count-2");
                    flushCount = 2;
                    break;
                case R.id.Toggle1:
                    logAction("Vent-Count-1");
                    ventCount = 1;
                    break;
                case R.id.Toggle2:
                    logAction("Vent-Count-2");
                    ventCount = 2;
                    break;
                case R.id.Toggle3:
                    logAction("Vent-Count-3");
                    ventCount = 3;
                    break;
                case R.id.Toggle4:
                    logAction("Vent-Count-4");
                    ventCount = 4;
                    break;
            }
            if (needUpdate) {
                updateResult();
            }
            updateVentTypeViews();
            updateFlushToggles();
            updateWayViews();
            updateVentToggles();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbcalc);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.review);

        // The volume sent by the caller feeds both formulas. It defaults to 1 when no VB_KEY extra
        // is present.
        volume = getIntent().getFloatExtra("VB_KEY", 1.f);
        fbValue = getIntent().getFloatExtra("FB_KEY", 0.f);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button returns the result the same way back does.
                returnResult();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
