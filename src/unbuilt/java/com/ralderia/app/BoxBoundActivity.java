/*
 * Screen for editing the outer dimensions of a box enclosure held in the Enclosure singleton and
 * for showing the volumes derived from them. initViews binds the views, picks the shape picture
 * and which side-width fields are shown, and wires the volume-lock switch, the three
 * computed-dimension toggles and a text watcher on every dimension field. It then fills everything
 * once. Each edit is parsed straight into Enclosure and, while the activity is resumed, calls
 * refreshValues, which recalculates and rewrites the outputs and, when the volume is locked, the
 * computed dimension. The static instance and the updating flag together decide when those
 * callbacks may refresh the screen.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralderia.model.Api;
import com.ralderia.model.Enclosure;
import com.ralderia.model.EnclosureType;
import com.ralderia.model.SpeakerSet;
import com.ralderia.classes.Formatter;

import java.util.HashMap;
import java.util.Map;

public class BoxBoundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onResume and cleared in onSaveInstanceState and onDestroy. While it is null the
     * switch listener ignores changes, and the text watchers store input without refreshing the
     * screen.
     */
    private static BoxBoundActivity instance = null;

    private ImageView shapeImage;
    /**
     * True only while updateValues runs. Its setText calls fire the text watchers synchronously,
     * and this flag stops those watchers from calling refreshValues, which would otherwise
     * re-enter updateValues from inside itself.
     */
    private boolean updating = false;

    private TextView totalVolLabel;
    private TextView totalVolOut;
    private TextView matDispLabel;
    private TextView matDispOut;
    private TextView speakerDispLabel;
    private TextView speakerDispOut;
    private View speakerDispLayout;
    private TextView portDispLabel;
    private TextView portDispOut;
    private View portDispLayout;
    private TextView usefulLabel;
    private TextView usefulOut;
    private Switch vbSwitch;

    private EditText widthInput;
    private EditText heightInput;
    private EditText lengthInput;
    private EditText dw0Input;
    private EditText dw1Input;

    private ToggleButton widthBtn;
    private ToggleButton heightBtn;
    private ToggleButton lengthBtn;

    private TextInputLayout widthLayout;
    private TextInputLayout heightLayout;
    private TextInputLayout lengthLayout;
    private TextInputLayout dw0Layout;
    private TextInputLayout dw1Layout;

    private View dw0Container;
    private View dw1Container;

    private View dimenLayout;
    private TextView compDimenAnnot;

    private void initViews() {
        // Maps drawable names to ids. The key is read from a string resource, so the resources for
        // the current locale decide which language variant of the shape picture is shown.
        Map<String, Integer> imageMap = new HashMap<>();
        imageMap.put("ic_rect_en", R.drawable.ic_rect_en);
        imageMap.put("ic_rect_ru", R.drawable.ic_rect_ru);
        imageMap.put("ic_one_side_en", R.drawable.ic_one_side_en);
        imageMap.put("ic_one_side_ru", R.drawable.ic_one_side_ru);
        imageMap.put("ic_two_side_en", R.drawable.ic_two_side_en);
        imageMap.put("ic_two_side_ru", R.drawable.ic_two_side_ru);
        imageMap.put("ic_hex_en", R.drawable.ic_hex_en);
        imageMap.put("ic_hex_ru", R.drawable.ic_hex_ru);

        shapeImage = (ImageView) findViewById(R.id.BoundImage);

        // Labels and output fields
        totalVolLabel = (TextView) findViewById(R.id.TotalVolLab);
        totalVolOut = (TextView) findViewById(R.id.TotalVolOut);
        matDispLabel = (TextView) findViewById(R.id.MatDispLab);
        matDispOut = (TextView) findViewById(R.id.MatDispOut);
        speakerDispLabel = (TextView) findViewById(R.id.SpeakerDispLab);
        speakerDispOut = (TextView) findViewById(R.id.SpeakerDispOut);
        speakerDispLayout = findViewById(R.id.SpeakerDispLayout);
        portDispLabel = (TextView) findViewById(R.id.PortDispLab);
        portDispOut = (TextView) findViewById(R.id.PortDispOut);
        portDispLayout = findViewById(R.id.PortDispLayout);
        usefulLabel = (TextView) findViewById(R.id.UsefulLab);
        usefulOut = (TextView) findViewById(R.id.UsefulOut);

        vbSwitch = (Switch) findViewById(R.id.SwitchVB);

        widthBtn = (ToggleButton) findViewById(R.id.WidthBtn);
        heightBtn = (ToggleButton) findViewById(R.id.HeightBtn);
        lengthBtn = (ToggleButton) findViewById(R.id.LengthBtn);

        dimenLayout = findViewById(R.id.DimenLayout);
        compDimenAnnot = (TextView) findViewById(R.id.CompDimenAnnot);

        dw0Container = findViewById(R.id.DW0Layout);
        dw1Container = findViewById(R.id.DW1Layout);

        // Rect hides both side-width fields, OneTrapez hides only the second, and TwoTrapez and
        // Hexagon keep both visible.
        switch (Enclosure.getInstance().getShape()) {
            case Rect:
                shapeImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                        imageMap.get(getString(R.string.ic_rect))));
                dw0Container.setVisibility(View.GONE);
                dw1Container.setVisibility(View.GONE);
                break;
            case OneTrapez:
                shapeImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                        imageMap.get(getString(R.string.ic_one_side))));
                dw1Container.setVisibility(View.GONE);
                break;
            case TwoTrapez:
                shapeImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                        imageMap.get(getString(R.string.ic_two_side))));
                break;
            case Hexagon:
                shapeImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),
                        imageMap.get(getString(R.string.ic_hex))));
                break;
        }

        widthBtn.setOnClickListener(this);
        heightBtn.setOnClickListener(this);
        lengthBtn.setOnClickListener(this);

        // Set before the listener is attached, so restoring the stored lock does not run the
        // listener.
        vbSwitch.setChecked(Enclosure.getInstance().isVolumeLocked());

        vbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                // Switch changes made before the first onResume, or after the state is saved, are
                // ignored here.
                if (BoxBoundActivity.instance != null) {
                    // For BP4 and BP6 the stored lock is never changed from here. Turning it off
                    // shows lock_unavailable and turns the switch back on.
                    if(Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureBP4 ||
                            Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureBP6) {
                        if (!state) {
                            ErrorHandler.showMessage(BoxBoundActivity.instance, R.string.lock_unavailable, R.string.close);
                            // Re-checking fires this listener again with state true, which the
                            // BP4/BP6 branch leaves alone, so it does not loop.
                            vbSwitch.setChecked(true);
                        }
                    }
                    else {
                        Enclosure.getInstance().setVolumeLocked(state);
                        // Shows or hides the computed-dimension toggles to match the new lock
                        // state.
                        BoxBoundActivity.instance.updateDimenVisibility();
                    }
                }
            }
        });

        if(Enclosure.getInstance().excludesSpeakerDisplacement()) {
            speakerDispLayout.setVisibility(View.GONE);
        }

        if(Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureClosed) {
            portDispLayout.setVisibility(View.GONE);
        }

        totalVolLabel.setText(App.getInstance().formatLabel(getString(R.string.total_vol)));
        matDispLabel.setText(App.getInstance().formatLabel(getString(R.string.mat_disp)));
        // The plural label is used for two or more speakers.
        if (SpeakerSet.getInstance().getSpeakerCount() > 1) {
            speakerDispLabel.setText(App.getInstance().formatLabel(getString(R.string.speakers_disp)));
        } else {
            speakerDispLabel.setText(App.getInstance().formatLabel(getString(R.string.speaker_displacement)));
        }
        // BP6 always gets the plural port label; other types get it only for more than one port.
        if(Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureBP6 || Enclosure.getInstance().getPortCount() > 1) {
            portDispLabel.setText(App.getInstance().formatLabel(getString(R.string.ports_disp)));
        }
        else {
            portDispLabel.setText(App.getInstance().formatLabel(getString(R.string.port_disp)));
        }
        // BP4 and BP6 get their own useful-volume label.
        if(Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureBP4 ||
                Enclosure.getInstance().getEnclosureType() == EnclosureType.AEBoxEnclosureBP6) {
            usefulLabel.setText(App.getInstance().formatLabel(getString(R.string.useful_vb_fr)));
        }
        else {
            usefulLabel.setText(App.getInstance().formatLabel(getString(R.string.useful_vb)));
        }

        // The two arrays are parallel: entry n of each belongs to the same field, so reordering
        // one without the other would bind an input to the wrong layout.
        int[] textViewIds = {R.id.TypeWidth, R.id.TypeHeight, R.id.TypeLength, R.id.TypeDW0, R.id.TypeDW1};
        int[] inputLayoutIds = {R.id.InputWidth, R.id.InputHeight, R.id.InputLength, R.id.InputDW0, R.id.InputDW1};
        for (int n = 0; n < textViewIds.length; n++) {
            // Final so that each watcher below captures the field it was created for.
            final int typeId = textViewIds[n];
            TextInputLayout inputLayout = (TextInputLayout) findViewById(inputLayoutIds[n]);
            EditText input = (EditText) findViewById(typeId);

            switch (typeId) {
                case R.id.TypeWidth:
                    widthLayout = inputLayout;
                    widthInput = input;
                    widthLayout.setHint(App.getInstance().formatHint(getString(R.string.width)));
                    break;
                case R.id.TypeHeight:
                    heightLayout = inputLayout;
                    heightInput = input;
                    heightLayout.setHint(App.getInstance().formatHint(getString(R.string.height)));
                    break;
                case R.id.TypeLength:
                    lengthLayout = inputLayout;
                    lengthInput = input;
                    lengthLayout.setHint(App.getInstance().formatHint(getString(R.string.length)));
                    break;
                case R.id.TypeDW0:
                    dw0Layout = inputLayout;
                    dw0Input = input;
                    // Literal hint text, unlike the resource-based hints above.
                    dw0Layout.setHint(App.getInstance().formatHint("DW1"));
                    break;
                case R.id.TypeDW1:
                    dw1Layout = inputLayout;
                    dw1Input = input;
                    dw1Layout.setHint(App.getInstance().formatHint("DW2"));
                    break;
            }

            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, including those made by updateValues itself, is parsed and
                    // stored in Enclosure; only the refresh below is gated.
                    switch (typeId) {
                        case R.id.TypeWidth:
                            Enclosure.getInstance().setWidth(Formatter.parse(s.toString()));
                            break;
                        case R.id.TypeHeight:
                            Enclosure.getInstance().setHeight(Formatter.parse(s.toString()));
                            break;
                        case R.id.TypeLength:
                            Enclosure.getInstance().setLength(Formatter.parse(s.toString()));
                            break;
                        case R.id.TypeDW0:
                            Enclosure.getInstance().setDw0(Formatter.parse(s.toString()));
                            break;
                        case R.id.TypeDW1:
                            Enclosure.getInstance().setDw1(Formatter.parse(s.toString()));
                            break;
                    }

                    // Skip the refresh while the fields are being filled programmatically
                    if (instance != null && !updating) {
                        instance.refreshValues();
                    }
                }
            });
        }

        // Fills every nonzero input from Enclosure once. No refresh runs from the watchers here,
        // because instance is still null until onResume and updating is set.
        updateValues(true);
        // Runs whatever the lock state. When the volume is unlocked, updateDimenVisibility right
        // after it re-enables all three inputs and hides the toggles.
        updateDimenButtons();
        updateDimenVisibility();
    }

    /**
     * With update_w true, every nonzero dimension field is rewritten. With false, the call is the
     * refresh after a user edit, and it rewrites only the computed dimension, only when the volume
     * is locked. The outputs are rewritten in both cases after Enclosure recalculates.
     */
    private void updateValues(boolean update_w) {
        updating = true;

        // Must run before the getters below so the outputs reflect the latest dimensions.
        Enclosure.getInstance().recalculate();

        totalVolOut.setText(Formatter.format(Enclosure.getInstance().getTotalVolume()));
        // Material displacement is total minus internal volume; for example, 50 total and 42
        // internal shows 8.
        matDispOut.setText(Formatter.format(Enclosure.getInstance().getTotalVolume() - Enclosure.getInstance().getInternalVolume()));
        speakerDispOut.setText(Formatter.format(SpeakerSet.getInstance().getDisplacement()));
        portDispOut.setText(Formatter.format(Enclosure.getInstance().getPortDisplacement()));
        usefulOut.setText(Formatter.format(Enclosure.getInstance().getUsefulVolume()));

        // With the volume unlocked no dimension is derived, so a refresh leaves the inputs as
        // typed. The flag is reset on this path too; skipping that would block every later
        // refresh.
        if (!update_w && !Enclosure.getInstance().isVolumeLocked()) {
            updating = false;
            return;
        }

        // Example: the volume is locked with Height computed, and the user types a width. The
        // refresh rewrites only the height field, so the field being typed in is not reset under
        // the cursor. A zero value leaves its field unchanged.
        if (Enclosure.getInstance().getWidth() != 0 && (Enclosure.getInstance().getComputedDimension() == Enclosure.Dimension.Width || update_w)) {
            widthInput.setText(Formatter.formatInput(Enclosure.getInstance().getDisplayWidth()));
        }
        if (Enclosure.getInstance().getHeight() != 0 && (Enclosure.getInstance().getComputedDimension() == Enclosure.Dimension.Height || update_w)) {
            heightInput.setText(Formatter.formatInput(Enclosure.getInstance().getDisplayHeight()));
        }
        if (Enclosure.getInstance().getLength() != 0 && (Enclosure.getInstance().getComputedDimension() == Enclosure.Dimension.Length || update_w)) {
            lengthInput.setText(Formatter.formatInput(Enclosure.getInstance().getDisplayLength()));
        }
        // Side widths are never the computed dimension, so they are written only on the full fill.
        if (Enclosure.getInstance().getDw0() != 0 && update_w) {
            dw0Input.setText(Formatter.formatInput(Enclosure.getInstance().getDisplayDw0()));
        }
        if (Enclosure.getInstance().getDw1() != 0 && update_w) {
            dw1Input.setText(Formatter.formatInput(Enclosure.getInstance().getDisplayDw1()));
        }

        updating = false;
    }

    /**
     * Called by the text watchers. It updates the outputs and the computed field but leaves the
     * user's other inputs alone.
     */
    private void refreshValues() {
        updateValues(false);
    }

    /**
     * When locked, the toggles and annotation are shown and updateDimenButtons disables the
     * computed field. When unlocked, all three fields become editable and the toggles are hidden,
     * since no dimension is derived.
     */
    private void updateDimenVisibility() {
        if (Enclosure.getInstance().isVolumeLocked()) {
            updateDimenButtons();
            dimenLayout.setVisibility(View.VISIBLE);
            compDimenAnnot.setVisibility(View.VISIBLE);
        } else {
            widthInput.setEnabled(true);
            heightInput.setEnabled(true);
            lengthInput.setEnabled(true);
            dimenLayout.setVisibility(View.GONE);
            compDimenAnnot.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all three toggles and fields first, so only the computed dimension ends up checked
     * and read-only. A value outside the three cases below leaves all of them unchecked and
     * editable.
     */
    private void updateDimenButtons() {
        widthBtn.setChecked(false);
        heightBtn.setChecked(false);
        lengthBtn.setChecked(false);

        widthInput.setEnabled(true);
        heightInput.setEnabled(true);
        lengthInput.setEnabled(true);

        switch (Enclosure.getInstance().getComputedDimension()) {
            case Width:
                widthBtn.setChecked(true);
                widthInput.setEnabled(false);
                widthInput.clearFocus();
                break;
            case Height:
                heightBtn.setChecked(true);
                heightInput.setEnabled(false);
                heightInput.clearFocus();
                break;
            case Length:
                lengthBtn.setChecked(true);
                lengthInput.setEnabled(false);
                lengthInput.clearFocus();
                break;
        }
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.ContentView);
    }

    @Override
    public void onClick(View view) {
        // Only changes which dimension Enclosure derives and then updates the toggles; no
        // recalculation runs here, so the values refresh on the next edit.
        switch (view.getId()) {
            case R.id.WidthBtn:
                Enclosure.getInstance().setComputedDimension(Enclosure.Dimension.Width);
                break;
            case R.id.HeightBtn:
                Enclosure.getInstance().setComputedDimension(Enclosure.Dimension.Height);
                break;
            case R.id.LengthBtn:
                Enclosure.getInstance().setComputedDimension(Enclosure.Dimension.Length);
                break;
        }

        updateDimenButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_bound);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // The views are built first; mainCalc and subCalc, which are inherited fields, are then
        // filled from Api before initCalc runs.
        initViews();

        mainCalc = Api.getInstance().getMainCalc();
        subCalc = Api.getInstance().getCalc(Api.CalcType.SubCalc, null);
        initCalc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            // The up arrow just finishes this screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so the callbacks can refresh the screen as soon as it is
        // resumed.
        instance = this;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared so that callbacks arriving after the state is saved store input but refresh
        // nothing.
        instance = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this activity, so a newer activity's reference is
        // kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
