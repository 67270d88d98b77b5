/*
 * Edits the inputs for volume mode: box volumes, tuning frequency, port shape and size, and
 * related options, all kept in BoxFinderSettings. Toggles and check boxes write their value to
 * settings immediately and call updateVisibility, which rebuilds the set of visible blocks from
 * settings. Typed text is copied into settings by saveInputs, which runs when the user leaves
 * through the back key or the action bar's home item.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import api.client.BoxFinderSettings;
import api.client.VentType;

import com.ralderia.app.App;
import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.classes.KeyboardUtils;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.ToggleGroup;
import com.ralderia.classes.VisibilityGroup;

public class ParametersType0Activity extends BaseScreenActivity
{
    private ToggleGroup<Integer> sumChamberToggles;
    private ToggleGroup<Integer> frontRearToggles;
    private ToggleGroup<Integer> fbPortToggles;
    private ToggleGroup<VentType> ventTypeToggles;
    private ToggleGroup<Integer> subwooferToggles;
    private ToggleGroup<Integer> channelToggles;

    private CheckBox considerFbBox;
    private CheckBox considerSdvBox;
    private CheckBox considerSdvFbBox;

    private EditText vbInput0;
    private EditText fbInput0;
    private EditText vbInput1;
    private EditText portWidthInput;
    private EditText portHeightInput;

    /**
     * Built in onCreate over ten block and label ids. updateVisibility fills it with the ids to
     * show and then applies it.
     */
    private VisibilityGroup blockVisibility = null;

    /**
     * Starts from an empty set and adds the ids to show for the current box type, then applies
     * them. A closed box shows only the volume block and the SDV option. The tuning block appears
     * only when tuning is considered, with the FB label for type 0 or the port block otherwise.
     */
    private void updateVisibility()
    {
        blockVisibility.clear();

        switch (BoxFinderSettings.getInstance().getBoxType())
        {
            case AEBoxEnclosureClosed:
                // Closed box, VB
                blockVisibility.addId(R.id.VolumeBlock);
                blockVisibility.addId(R.id.ConsiderSDV);
                break;
            case AEBoxEnclosureVent:
                // Vented box, VB, FB
                blockVisibility.addId(R.id.VolumeBlock);
                blockVisibility.addIdArray(new int[] {R.id.ConsiderFB, R.id.ConsiderSDV});
                if (BoxFinderSettings.getInstance().getConsiderFb() == 1)
                {
                    blockVisibility.addId(R.id.TuningBlock);

                    // Port tuning
                    if (BoxFinderSettings.getInstance().getConsiderFbType() == 0)
                    {
                        blockVisibility.addId(R.id.LabelFB0);
                    }
                    else
                    {
                        blockVisibility.addId(R.id.PortBlock);
                    }

                    // The SDV-with-FB option appears only when SDV is considered and tuning is
                    // given as a frequency (type 0).
                    if (BoxFinderSettings.getInstance().getConsiderSdv() == 1 &&
                            BoxFinderSettings.getInstance().getConsiderFbType() == 0)
                    {
                        blockVisibility.addId(R.id.ConsiderSDVFB);
                    }
                }
                break;
            case AEBoxEnclosureBP4:
                blockVisibility.addId(R.id.VolumeBlock);

                // bpVolumeType 1 means separate chambers, so the rear volume, tuning and SDV
                // options appear. LabelVB0 is relabelled here because onCreate leaves its hint
                // empty for BP4.
                if (BoxFinderSettings.getInstance().getBpVolumeType() == 1)
                {
                    // Separate volumes - two inputs
                    setTextOrHint(R.id.LabelVB0, App.getInstance().formatLabel(getString(R.string.vb_front)));
                    blockVisibility.addIdArray(new int[]
                            {
                                    R.id.LabelVB1, R.id.ConsiderFB, R.id.ConsiderSDV
                            });
                    if (BoxFinderSettings.getInstance().getConsiderFb() == 1)
                    {
                        blockVisibility.addId(R.id.TuningBlock);

                        if (BoxFinderSettings.getInstance().getConsiderFbType() == 0)
                        {
                            blockVisibility.addId(R.id.LabelFB0);
                        }
                        else
                        {
                            blockVisibility.addId(R.id.PortBlock);
                        }

                        if (BoxFinderSettings.getInstance().getConsiderSdv() == 1 &&
                                BoxFinderSettings.getInstance().getConsiderFbType() == 0)
                        {
                            blockVisibility.addId(R.id.ConsiderSDVFB);
                        }
                    }
                    // The chamber block appears with SDV even when tuning is not considered.
                    if (BoxFinderSettings.getInstance().getConsiderSdv() == 1)
                    {
                        blockVisibility.addId(R.id.ChamberBlock);
                    }
                }
                else
                {
                    // Sum total - single input
                    setTextOrHint(R.id.LabelVB0, App.getInstance().formatLabel(getString(R.string.vb_summary)));
                }
                break;
        }

        // The port label is set for either shape regardless of whether the port block is visible.
        // Rectangular ports show a height row, and round ports reuse the width field as the
        // diameter.
        if (BoxFinderSettings.getInstance().getVentCutsetType() == VentType.AEVentTypeRect)
        {
            setTextOrHint(R.id.LabelPortWidth, App.getInstance().formatLengthLabel(getString(R.string.width)));
            blockVisibility.addId(R.id.LabelPortHeight);
        }
        else
        {
            setTextOrHint(R.id.LabelPortWidth, App.getInstance().formatLengthLabel(getString(R.string.diam)));
        }

        blockVisibility.applyVisibility();
    }

    /**
     * All five fields are parsed with TextHelper.parseFloatOrZero and stored. They are saved
     * through the plain setters, although onCreate fills them from the getDisplay* getters for the
     * volumes and port sizes.
     */
    private void saveInputs()
    {
        String vb0 = vbInput0.getText().toString();
        String vb1 = vbInput1.getText().toString();
        String fb0 = fbInput0.getText().toString();

        BoxFinderSettings.getInstance().setVb0(TextHelper.parseFloatOrZero(vb0));
        BoxFinderSettings.getInstance().setVb1(TextHelper.parseFloatOrZero(vb1));
        BoxFinderSettings.getInstance().setFb0(TextHelper.parseFloatOrZero(fb0));

        String portWidth = portWidthInput.getText().toString();
        String portHeight = portHeightInput.getText().toString();

        BoxFinderSettings.getInstance().setVentWidth(TextHelper.parseFloatOrZero(portWidth));
        BoxFinderSettings.getInstance().setVentHeight(TextHelper.parseFloatOrZero(portHeight));
    }

    /**
     * Stores 0 for a summed volume or 1 for separate chambers, which switches the layout of the
     * volume block.
     */
    private void onChamberPicked(Integer item)
    {
        BoxFinderSettings.getInstance().setBpVolumeType(item);
        updateVisibility();
    }

    private void onFrontRearPicked(Integer item)
    {
        BoxFinderSettings.getInstance().setChamberSdv(item);
        updateVisibility();
    }

    private void onPortTypePicked(Integer item)
    {
        BoxFinderSettings.getInstance().setConsiderFbType(item);
        updateVisibility();
    }

    private void onVentTypePicked(VentType type)
    {
        BoxFinderSettings.getInstance().setVentCutsetType(type);
        updateVisibility();
    }

    /**
     * Each check box stores 1 or 0 instead of a boolean, matching the == 1 tests elsewhere.
     */
    private void onConsiderFbChanged(CompoundButton v, boolean checked)
    {
        BoxFinderSettings.getInstance().setConsiderFb(checked ? 1 : 0);
        updateVisibility();
    }

    private void onConsiderSdvChanged(CompoundButton v, boolean checked)
    {
        BoxFinderSettings.getInstance().setConsiderSdv(checked ? 1 : 0);
        updateVisibility();
    }

    private void onConsiderSdvFbChanged(CompoundButton v, boolean checked)
    {
        BoxFinderSettings.getInstance().setConsiderFbSdv(checked ? 1 : 0);
        updateVisibility();
    }

    @Override
    public void onBackPressed()
    {
        // Inputs are saved before super so that they reach settings before the screen closes.
        saveInputs();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameters_type0);

        // Initialize visibility group
        blockVisibility = new VisibilityGroup(
                new int[] {R.id.VolumeBlock, R.id.ChamberBlock, R.id.LabelFB0,
                        R.id.LabelVB1, R.id.ConsiderFB, R.id.ConsiderSDV, R.id.ConsiderSDVFB,
                        R.id.PortBlock, R.id.LabelPortHeight, R.id.TuningBlock},
                this::findViewById);

        // Initialize toggle groups
        sumChamberToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleSum, R.id.ToggleChamber},
                new Integer[] {0,1},
                this::findViewById,
                this::onChamberPicked);
        // Each toggle is checked from the stored value, so the screen reopens in its previous
        // state.
        sumChamberToggles.checkValue(BoxFinderSettings.getInstance().getBpVolumeType());

        frontRearToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleFront, R.id.ToggleRear},
                new Integer[] {0,1},
                this::findViewById,
                this::onFrontRearPicked);
        frontRearToggles.checkValue(BoxFinderSettings.getInstance().getChamberSdv());

        fbPortToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleFB, R.id.TogglePort},
                new Integer[] {0,1},
                this::findViewById,
                this::onPortTypePicked);
        fbPortToggles.checkValue(BoxFinderSettings.getInstance().getConsiderFbType());

        ventTypeToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleRound, R.id.ToggleRectangle},
                new VentType[] {VentType.AEVentTypeRound, VentType.AEVentTypeRect},
                this::findViewById,
                this::onVentTypePicked);
        ventTypeToggles.checkValue(BoxFinderSettings.getInstance().getVentCutsetType());

        subwooferToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleNO, R.id.ToggleONE, R.id.ToggleTWO},
                new Integer[] {0,1,2},
                this::findViewById,
                value -> BoxFinderSettings.getInstance().setFlushEnds(value));
        subwooferToggles.checkValue(BoxFinderSettings.getInstance().getFlushEnds());

        channelToggles = new ToggleGroup<>(
                new int[] {R.id.Toggle1, R.id.Toggle2, R.id.Toggle3, R.id.Toggle4},
                new Integer[] {1,2,3,4},
                this::findViewById,
                value -> BoxFinderSettings.getInstance().setVentCount(value));
        channelToggles.checkValue(BoxFinderSettings.getInstance().getVentCount());

        // Initialize check boxes
        considerFbBox = findViewById(R.id.ConsiderFB);
        considerSdvBox = findViewById(R.id.ConsiderSDV);
        considerSdvFbBox = findViewById(R.id.ConsiderSDVFB);

        // setChecked runs before the listener is attached, so restoring the stored state does not
        // call the handlers.
        considerFbBox.setChecked(BoxFinderSettings.getInstance().getConsiderFb() == 1);
        considerFbBox.setOnCheckedChangeListener(this::onConsiderFbChanged);
        considerSdvBox.setChecked(BoxFinderSettings.getInstance().getConsiderSdv() == 1);
        considerSdvBox.setOnCheckedChangeListener(this::onConsiderSdvChanged);
        considerSdvFbBox.setChecked(BoxFinderSettings.getInstance().getConsiderFbSdv() == 1);
        considerSdvFbBox.setOnCheckedChangeListener(this::onConsiderSdvFbChanged);

        // Load EditText views
        vbInput0 = findViewById(R.id.InputVB0);
        vbInput1 = findViewById(R.id.InputVB1);
        fbInput0 = findViewById(R.id.InputFB0);
        portWidthInput = findViewById(R.id.InputPortWidth);
        portHeightInput = findViewById(R.id.InputPortHeight);

        // For BP4 the VB0 hint stays empty here because updateVisibility replaces it with the
        // front or summed label.
        String vb0Hint = "";
        String fb0Hint = "";
        switch (BoxFinderSettings.getInstance().getBoxType())
        {
            case AEBoxEnclosureVent:
            case AEBoxEnclosureClosed:
                vb0Hint = App.getInstance().formatLabel("VB");
                fb0Hint = App.getInstance().formatLabel("FB");
                break;
            case AEBoxEnclosureBP4:
                vb0Hint = "";
                fb0Hint = App.getInstance().formatLabel(getString(R.string.fb_front));
                break;
        }

        setTextOrHint(
                R.id.LabelVB0, vb0Hint,
                R.id.LabelVB1, App.getInstance().formatLabel(getString(R.string.vb_rear)),
                R.id.LabelFB0, fb0Hint,
                R.id.LabelPortHeight, App.getInstance().formatLengthLabel(getString(R.string.height)));

        // A stored 0 shows as an empty field so the hint stays visible. Saving blank text goes
        // back through parseFloatOrZero.
        vbInput0.setText(
                BoxFinderSettings.getInstance().getDisplayVb0() == 0f ?
                        "" : TextHelper.formatPreferredTwoDecimals(
                                BoxFinderSettings.getInstance().getDisplayVb0()));

        // The tuning frequency is read with getFb0 rather than a display getter and is formatted
        // with one decimal.
        fbInput0.setText(
                BoxFinderSettings.getInstance().getFb0() == 0f ?
                        "" : TextHelper.formatOneDecimal(
                                BoxFinderSettings.getInstance().getFb0()));

        vbInput1.setText(
                BoxFinderSettings.getInstance().getDisplayVb1() == 0f ?
                        "" : TextHelper.formatPreferredTwoDecimals(
                                BoxFinderSettings.getInstance().getDisplayVb1()));

        portWidthInput.setText(
                BoxFinderSettings.getInstance().getDisplayVentWidth() == 0f ?
                        "" : TextHelper.formatPreferredOneDecimal(
                                BoxFinderSettings.getInstance().getDisplayVentWidth()));

        portHeightInput.setText(
                BoxFinderSettings.getInstance().getDisplayVentHeight() == 0f ?
                        "" : TextHelper.formatPreferredOneDecimal(
                                BoxFinderSettings.getInstance().getDisplayVentHeight()));

        // Runs after every view and label is set so the first layout matches the stored settings.
        updateVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            // Inputs are saved only for the home item, and every item is still passed to super.
            saveInputs();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes.
        KeyboardUtils.hideKeyboard(this);
    }
}
