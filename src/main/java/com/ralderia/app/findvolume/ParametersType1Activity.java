/*
 * Edits the box boundary and vent parameters held in the BoxFinderSettings singleton and keeps the
 * screen in step with them. onCreate builds toggle groups and a text-field binder whose callbacks
 * write each change straight into the settings. Shape and vent-type changes then call
 * updateBlocks, which recomputes which optional views are shown and which boundary picture is
 * drawn. Any field edit calls updateTotals to refresh the volume and velocity readouts. All values
 * live in the settings object, so the fields here are only view handles and helper groups.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.client.BoxFinderSettings;
import api.client.ShapeType;
import api.client.VentType;

import com.ralderia.app.App;
import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.classes.TextFieldBinder;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.ToggleGroup;
import com.ralderia.classes.VisibilityGroup;

import java.util.HashMap;

public class ParametersType1Activity extends BaseScreenActivity {
    /**
     * Maps the three shape toggles to ShapeType values; selecting one runs onShapeChanged.
     */
    private ToggleGroup<ShapeType> toggleShape;
    /**
     * Front or rear choice as 0 or 1, written to settings through setChamberSdv.
     */
    private ToggleGroup<Integer> toggleFrontRear;
    /**
     * Round or rectangular vent; selecting one runs onVentTypeChanged.
     */
    private ToggleGroup<VentType> toggleVentType;

    /**
     * Stored in settings through setFlushEnds.
     */
    private ToggleGroup<Integer> toggleDriverCount; // 0,1,2
    /**
     * Stored in settings through setVentCount.
     */
    private ToggleGroup<Integer> toggleVentCount; // 1,2,3,4

    private ImageView boundImage;
    /**
     * Readouts filled by updateTotals: the combined volume, the two part volumes, and the vent
     * velocity shown in the FB0 slot.
     */
    private TextView totalVbLabel, totalVb0Label, totalVb1Label, totalFb0Label;

    /**
     * Built in onCreate; updateBlocks uses it, so updateBlocks cannot run before onCreate has
     * created it.
     */
    private VisibilityGroup blockVisibility = null;

    /**
     * Binds the thirteen numeric input fields and routes every edit to onInputChanged.
     */
    private TextFieldBinder inputFields;

    /**
     * Rebuilds the set of optional views from the shape, box, choice and vent types, then applies
     * it once at the end. The set is cleared first so ids collected for an earlier selection do
     * not carry over. Example: TwoTrapez with AEBoxEnclosureVent and a Ready choice collects DW0,
     * DW1, FB0Block, BasketBlock, PortBlock, CutoutBlock, LabelPortMatW and LabelPortLength, plus
     * LabelPortHeight when the vent is rectangular.
     */
    private void updateBlocks()
    {

        // drawable resources keyed by the localized image name
        HashMap<String,Integer> ImageMap = new HashMap<>();
        // Keys must match the text of the localized ic_* string resources read below, so each
        // locale's string selects its own picture.
        ImageMap.put("ic_rect_en",2131231066);
        ImageMap.put("ic_rect_ru",2131231067);
        ImageMap.put("ic_one_side_en",2131231056);
        ImageMap.put("ic_one_side_ru",2131231057);
        ImageMap.put("ic_two_side_en",2131231104);
        ImageMap.put("ic_two_side_ru",2131231105);
        ImageMap.put("ic_hex_en",2131231036);
        ImageMap.put("ic_hex_ru",2131231037);

        // boundary
        blockVisibility.clear();
        // Picks the boundary picture; OneTrapez adds one slanted-width label and TwoTrapez adds
        // both.
        switch (BoxFinderSettings.getInstance().getShapeType()) {
            case Rect:
                boundImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), ImageMap.get(getString(R.string.ic_rect))));
                break;

            case OneTrapez:
                blockVisibility.addId(R.id.LabelDW0);
                boundImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), ImageMap.get(getString(R.string.ic_one_side))));
                break;

            case TwoTrapez:
                blockVisibility.addIdArray(new int[] { R.id.LabelDW0, R.id.LabelDW1 });
                boundImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(),ImageMap.get(getString(R.string.ic_two_side))));
                break;
        }

        // The box type decides which basket, port and per-chamber blocks join the set.
        switch (BoxFinderSettings.getInstance().getBoxType()) {
            case AEBoxEnclosureClosed:
                blockVisibility.addId(R.id.BasketBlock);
                break;

            case AEBoxEnclosureVent:
                // A vented box shows its FB0 block only for a Ready choice.
                if( BoxFinderSettings.getInstance().getChoiceType() == BoxFinderSettings.ChoiceType.Ready ) {
                    blockVisibility.addId(R.id.FB0Block);
                }
                blockVisibility.addIdArray(new int[] { R.id.BasketBlock, R.id.PortBlock });
                break;

            case AEBoxEnclosureBP4:
                // In the two-chamber case the VB0 and FB0 captions switch to the front-chamber
                // texts, replacing the generic VB and FB captions set in onCreate.
                setTextOrHint(R.id.LabelTotalVB0, App.getInstance().volumeLabel(getString(R.string.vb_front)), R.id.LabelTotalFB0, App.getInstance().frequencyLabel(getString(R.string.fb_front)) );

                if( BoxFinderSettings.getInstance().getChoiceType() == BoxFinderSettings.ChoiceType.Ready ) {
                    blockVisibility.addIdArray(new int[] { R.id.TotalBlock, R.id.FB0Block, R.id.VB1Block });
                }
                blockVisibility.addIdArray(new int[] { R.id.BasketPlaceBlock, R.id.PortBlock });
                if( BoxFinderSettings.getInstance().getChoiceType() == BoxFinderSettings.ChoiceType.Ready ) {
                    blockVisibility.addId(R.id.LabelFRRatio);
                }
                break;
        }

        // For every box type, a Ready choice also adds the cutout block and the port material and
        // length rows.
        if( BoxFinderSettings.getInstance().getChoiceType() == BoxFinderSettings.ChoiceType.Ready ) {
            blockVisibility.addIdArray(new int[] { R.id.CutoutBlock, R.id.LabelPortMatW, R.id.LabelPortLength });
        }

        // vent
        if( BoxFinderSettings.getInstance().getVentCutsetType() == VentType.AEVentTypeRect ) {
            // A rectangular vent needs width and height, so the caption reads width and the height
            // row joins the set. A round vent reuses the same field as its diameter and leaves
            // height out.
            setTextOrHint(R.id.LabelPortWidth, App.getInstance().sizeLabel(getString(R.string.width)));
            blockVisibility.addId(R.id.LabelPortHeight);
        } else {
            setTextOrHint(R.id.LabelPortWidth, App.getInstance().sizeLabel(getString(R.string.diam)));
        }

        blockVisibility.applyVisibility();
    }

    /**
     * Refreshes the readouts from settings; it only reads values and changes no settings.
     */
    private void updateTotals()
    {
        // The total is the sum of the two volumes: 20.5 and 10.25 give 30.75, formatted to two
        // decimals.
        totalVbLabel.setText( TextHelper.formatPreferredTwoDecimals(BoxFinderSettings.getInstance().getDisplaySpaceVolume() + BoxFinderSettings.getInstance().getDisplayBp4Volume()) );
        totalVb0Label.setText( TextHelper.formatPreferredTwoDecimals(BoxFinderSettings.getInstance().getDisplaySpaceVolume()) );
        totalVb1Label.setText( TextHelper.formatPreferredTwoDecimals(BoxFinderSettings.getInstance().getDisplayBp4Volume()) );
        // The FB0 readout holds the computed vent velocity with one decimal.
        totalFb0Label.setText( TextHelper.formatOneDecimal(BoxFinderSettings.getInstance().calcVentVelocity()) );
    }

    /**
     * The binder calls this with the edited field's id and raw text. The parsed float goes to the
     * matching settings setter, and ids not listed are ignored. Totals are refreshed after every
     * edit, whichever field changed.
     */
    private void onInputChanged(int id, String value)
    {
        float valf = TextHelper.parseFloatOrZero(value);
        switch (id) {
            case R.id.InputDW0: BoxFinderSettings.getInstance().setBoundDw0(valf); break;
            case R.id.InputDW1: BoxFinderSettings.getInstance().setBoundDw1(valf); break;
            case R.id.InputHeight: BoxFinderSettings.getInstance().setBoundHeight(valf); break;
            case R.id.InputMatWidth: BoxFinderSettings.getInstance().setMatWidth(valf); break;
            case R.id.InputWidth: BoxFinderSettings.getInstance().setBoundWidth(valf); break;
            case R.id.InputLength: BoxFinderSettings.getInstance().setBoundLength(valf); break;

            case R.id.InputPortWidth: BoxFinderSettings.getInstance().setVentWidth(valf); break;
            case R.id.InputPortHeight: BoxFinderSettings.getInstance().setVentHeight(valf); break;
            case R.id.InputPortLength: BoxFinderSettings.getInstance().setVentLength(valf); break;
            case R.id.InputPortMatW: BoxFinderSettings.getInstance().setVentMatWidth(valf); break;

            case R.id.InputCutoutMin: BoxFinderSettings.getInstance().setCutoutMin(valf); break;
            case R.id.InputCutoutMax: BoxFinderSettings.getInstance().setCutoutMax(valf); break;

            case R.id.InputFRRatio: BoxFinderSettings.getInstance().setFrRatio(valf); break;
        }

        updateTotals();
    }
    /**
     * The shape is stored before the rebuild because updateBlocks reads it back from settings.
     */
    private void onShapeChanged(ShapeType shapeType)
    {
        BoxFinderSettings.getInstance().setShapeType(shapeType);
        updateBlocks();
    }
    /**
     * The vent type is stored first for the same reason: updateBlocks reads it back from settings.
     */
    private void onVentTypeChanged(VentType ventType)
    {
        BoxFinderSettings.getInstance().setVentCutsetType(ventType);
        updateBlocks();;
    }

    /**
     * setContentView must come first because the groups and binder look up their views in the
     * inflated layout. updateTotals and updateBlocks run last because they write into views looked
     * up just before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parameters_type1);

        // views shown or hidden depending on the selected shape, box and vent options
        blockVisibility = new VisibilityGroup(new int[] {
            R.id.LabelFRRatio,
            R.id.LabelDW0,
            R.id.LabelDW1,
            R.id.BasketBlock,
            R.id.BasketPlaceBlock,
            R.id.CutoutBlock,
            R.id.PortBlock,
            R.id.LabelPortMatW,
            R.id.LabelPortHeight,
            R.id.LabelPortLength,
            R.id.TotalBlock,
            R.id.FB0Block,
            R.id.VB1Block
        }, this::findViewById );

        toggleShape = new ToggleGroup<>(new int[] {
                R.id.ToggleRect, R.id.ToggleOneTrap, R.id.ToggleTwoTrap
        }, new ShapeType[] {
                ShapeType.Rect,
                ShapeType.OneTrapez,
                ShapeType.TwoTrapez
        }, this::findViewById, this::onShapeChanged );
        // Selects the stored shape so the screen opens on the saved choice; the other toggle
        // groups are initialized the same way.
        toggleShape.checkValue(BoxFinderSettings.getInstance().getShapeType());

        // front/rear, rectangle/round vent and toggles
        toggleFrontRear = new ToggleGroup<>(new int[] { R.id.ToggleFront, R.id.ToggleRear }, new Integer[] { 0, 1 }, this::findViewById, (Integer value) -> BoxFinderSettings.getInstance().setChamberSdv(value) );
        toggleFrontRear.checkValue(BoxFinderSettings.getInstance().getChamberSdv());

        toggleVentType = new ToggleGroup<>(new int[] { R.id.ToggleRound, R.id.ToggleRectangle }, new VentType[] {
                VentType.AEVentTypeRound,
                VentType.AEVentTypeRect
        }, this::findViewById, this::onVentTypeChanged );
        toggleVentType.checkValue(BoxFinderSettings.getInstance().getVentCutsetType());

        toggleDriverCount = new ToggleGroup<Integer>(new int[] { R.id.ToggleNO, R.id.ToggleONE, R.id.ToggleTWO }, new Integer[] { 0, 1, 2 }, this::findViewById, (Integer value) -> BoxFinderSettings.getInstance().setFlushEnds(value) );
        toggleDriverCount.checkValue(BoxFinderSettings.getInstance().getFlushEnds());

        toggleVentCount = new ToggleGroup<Integer>(new int[] { R.id.Toggle1, R.id.Toggle2, R.id.Toggle3, R.id.Toggle4 }, new Integer[] { 1, 2, 3, 4 }, this::findViewById, (Integer value) -> BoxFinderSettings.getInstance().setVentCount(value) );
        toggleVentCount.checkValue(BoxFinderSettings.getInstance().getVentCount());

        // Captions carry unit text from App's sizeLabel, volumeLabel and frequencyLabel helpers.
        // The port width caption set here is later replaced by updateBlocks according to the vent
        // type.
        setTextOrHint(R.id.LabelMatWidth, App.getInstance().sizeLabel(getString(R.string.mat_thickness)), R.id.LabelWidth, App.getInstance().sizeLabel(getString(R.string.width)), R.id.LabelHeight, App.getInstance().sizeLabel(getString(R.string.height)),
            R.id.LabelLength, App.getInstance().sizeLabel(getString(R.string.length)), R.id.LabelFRRatio, getString(R.string.fr_ratio), R.id.LabelDW0, App.getInstance().sizeLabel("DW0"), R.id.LabelDW1, App.getInstance().sizeLabel("DW1"),
            R.id.LabelCutoutMin, App.getInstance().sizeLabel(getString(R.string.diam_curr)), R.id.LabelCutoutMax, App.getInstance().sizeLabel(getString(R.string.diam_increase_to)), R.id.LabelPortMatW, App.getInstance().sizeLabel(getString(R.string.mat_thickness)),
            R.id.LabelPortWidth, App.getInstance().sizeLabel(getString(R.string.width)), R.id.LabelPortHeight, App.getInstance().sizeLabel(getString(R.string.height)), R.id.LabelPortLength, App.getInstance().sizeLabel(getString(R.string.length)),
            R.id.LabelTotalVB, App.getInstance().volumeLabel(getString(R.string.total_vol)),
            R.id.LabelTotalVB0, App.getInstance().volumeLabel("VB"),
            R.id.LabelTotalFB0, App.getInstance().frequencyLabel("FB"),
            R.id.LabelTotalVB1, App.getInstance().volumeLabel(getString(R.string.vb_rear))
        );

        this.inputFields = new TextFieldBinder( new int[] {
                R.id.InputMatWidth, R.id.InputWidth, R.id.InputHeight, R.id.InputLength,
                R.id.InputFRRatio, R.id.InputDW0, R.id.InputDW1,
                R.id.InputCutoutMin, R.id.InputCutoutMax,
                R.id.InputPortMatW, R.id.InputPortWidth, R.id.InputPortHeight, R.id.InputPortLength
        }, this::findViewById, this::onInputChanged); ;

        // A stored value of exactly zero leaves the field empty instead of showing 0. The zero
        // test uses the raw getter, while the text comes from the display getter.
        inputFields.setTextSilently(R.id.InputMatWidth,
                BoxFinderSettings.getInstance().getMatWidth()==0    ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayMatWidth())    );

        inputFields.setTextSilently(R.id.InputWidth,    BoxFinderSettings.getInstance().getBoundWidth()==0      ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayBoundWidth())        );
        inputFields.setTextSilently(R.id.InputHeight,   BoxFinderSettings.getInstance().getBoundHeight()==0     ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayBoundHeight()));
        inputFields.setTextSilently(R.id.InputLength,   BoxFinderSettings.getInstance().getBoundLength()==0     ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayBoundLength()));

        // The FR ratio is tested and shown through the same getter.
        inputFields.setTextSilently(R.id.InputFRRatio, BoxFinderSettings.getInstance().getFrRatio()==0          ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getFrRatio()) );

        inputFields.setTextSilently(R.id.InputDW0,      BoxFinderSettings.getInstance().getBoundDw0()==0        ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayBoundDw0()));
        inputFields.setTextSilently(R.id.InputDW1,      BoxFinderSettings.getInstance().getBoundDw1()==0        ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayBoundDw1()));

        inputFields.setTextSilently(R.id.InputCutoutMin, BoxFinderSettings.getInstance().getCutoutMin()==0      ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayCutoutMin()));
        inputFields.setTextSilently(R.id.InputCutoutMax, BoxFinderSettings.getInstance().getCutoutMax()==0      ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayCutoutMax()));

        inputFields.setTextSilently(R.id.InputPortMatW,  BoxFinderSettings.getInstance().getVentMatWidth()==0   ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayVentMatWidth()));
        inputFields.setTextSilently(R.id.InputPortWidth, BoxFinderSettings.getInstance().getVentWidth()==0      ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayVentWidth()));
        inputFields.setTextSilently(R.id.InputPortHeight,BoxFinderSettings.getInstance().getVentHeight()==0     ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayVentHeight()));
        inputFields.setTextSilently(R.id.InputPortLength,BoxFinderSettings.getInstance().getVentLength()==0     ?   ""  :   TextHelper.formatPreferredOneDecimal(BoxFinderSettings.getInstance().getDisplayVentLength()));

        // Assigned before the update calls below, which write into these views.
        boundImage = findViewById(R.id.BoundImage);
        totalVbLabel = findViewById(R.id.TotalVB);
        totalVb0Label = findViewById(R.id.TotalVB0);
        totalVb1Label = findViewById(R.id.TotalVB1);
        totalFb0Label = findViewById(R.id.TotalFB0);

        updateTotals();
        updateBlocks();
    }

}
