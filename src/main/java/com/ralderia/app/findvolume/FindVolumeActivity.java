/*
 * Lets the user choose an enclosure type, a design mode and a response option, all stored in the
 * shared BoxFinderSettings singleton, and then either edit parameters or run the search. The two
 * toggle groups write straight into settings. Picking an enclosure goes through setEnclosure and
 * refreshGroups, which shows the choice group for that enclosure, and updateGroupValues, which
 * relabels its items from the stored response type and sub-type. Vented item 2 and every BP4 item
 * open a dialog fragment instead of storing the choice, and the fragment reports back through
 * onSelected, which re-reads settings. The choice button runs validateParams, which either shows a
 * toast naming the missing inputs or opens ResultsActivity.
 */
package com.ralderia.app.findvolume;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import api.client.BoxFinderSettings;
import api.client.DataRepository;
import api.client.EnclosureType;

import com.ralderia.app.App;
import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.classes.ChoiceGroup;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.ToggleGroup;
import com.ralderia.classes.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class FindVolumeActivity extends BaseScreenActivity
        implements BassFragment.BassListener, Bp4ResponseFragment.Bp4Listener
{
    /**
     * Maps the three enclosure toggles to EnclosureType values. Its callback is setEnclosure, so a
     * tap both stores the type and swaps the visible choice group.
     */
    private ToggleGroup<EnclosureType> enclosureToggles;
    /**
     * Maps the Volume, Ready and Space toggles to ChoiceType. The choice type decides which
     * parameters screen openParameters opens and which checks validateParams runs.
     */
    private ToggleGroup<BoxFinderSettings.ChoiceType> designModeToggles;
    private TextView itemParams;

    /**
     * Only the group for the current box type is visible (see refreshGroups). The item values are
     * response-type codes: vented uses 0 to 5, closed 6 to 10 and BP4 11 to 13, so one stored
     * responseType never collides across enclosures.
     */
    private ChoiceGroup<Integer> closedGroup;
    private ChoiceGroup<Integer> ventedGroup;
    private ChoiceGroup<Integer> bp4Group;

    /**
     * Reads settings only and saves nothing. A required value that is exactly 0 counts as not
     * entered. The display names of all such values are gathered so that one toast can report them
     * together. ResultsActivity starts only when the list stays empty.
     */
    private void validateParams()
    {
        List<String> paramsNeedAttention = new ArrayList<>();

        boolean validatePort;
        switch (BoxFinderSettings.getInstance().getChoiceType())
        {
            case Volume:
                // A BP4 box with bpVolumeType 0 takes one summed volume, so only Vb0 is required
                // and port dimensions are skipped.
                if (BoxFinderSettings.getInstance().getBoxType() ==
                        EnclosureType.AEBoxEnclosureBP4 &&
                        BoxFinderSettings.getInstance().getBpVolumeType() == 0)
                {
                    validatePort = false;
                    if (BoxFinderSettings.getInstance().getVb0() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.vb_summary));
                    }
                }
                else
                {
                    // Port width and height are checked only for non-closed boxes where tuning is
                    // considered and considerFbType is non-zero. That is the Port side of the
                    // FB/Port toggle, whose values are 0 and 1.
                    validatePort = BoxFinderSettings.getInstance().getBoxType() !=
                            EnclosureType.AEBoxEnclosureClosed &&
                            BoxFinderSettings.getInstance().getConsiderFb() == 1 &&
                            BoxFinderSettings.getInstance().getConsiderFbType() != 0;

                    // This is the complementary case with considerFbType 0: tuning is given as a
                    // frequency, so Fb0 must be non-zero instead of the port dimensions.
                    if (BoxFinderSettings.getInstance().getBoxType() !=
                            EnclosureType.AEBoxEnclosureClosed && BoxFinderSettings.getInstance().getConsiderFb() == 1 &&
                            BoxFinderSettings.getInstance().getConsiderFbType() == 0)
                    {
                        if (BoxFinderSettings.getInstance().getFb0() == 0f)
                        {
                            paramsNeedAttention.add("FB");
                        }
                    }

                    if (BoxFinderSettings.getInstance().getVb0() == 0f)
                    {
                        // For BP4, Vb0 is the front chamber, so it is reported under that name.
                        // Other boxes use the plain "VB" label.
                        if (BoxFinderSettings.getInstance().getBoxType() ==
                                EnclosureType.AEBoxEnclosureBP4)
                        {
                            paramsNeedAttention.add(getString(R.string.vb_front));
                        }
                        else
                        {
                            paramsNeedAttention.add("VB");
                        }
                    }

                    // Separate-volume BP4 also needs the rear chamber volume Vb1.
                    if (BoxFinderSettings.getInstance().getBoxType() ==
                            EnclosureType.AEBoxEnclosureBP4 &&
                            BoxFinderSettings.getInstance().getVb1() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.vb_rear));
                    }
                }
                break;
            // Ready and Space share the bounding-box checks. A zero width, height or length each
            // adds its own entry, so all three can be reported at once.
            case Ready:
            case Space:
                if (BoxFinderSettings.getInstance().getBoundWidth() == 0f)
                {
                    paramsNeedAttention.add(getString(R.string.width));
                }

                if (BoxFinderSettings.getInstance().getBoundHeight() == 0f)
                {
                    paramsNeedAttention.add(getString(R.string.height));
                }

                if (BoxFinderSettings.getInstance().getBoundLength() == 0f)
                {
                    paramsNeedAttention.add(getString(R.string.length));
                }

                if (BoxFinderSettings.getInstance().getBoxType() == EnclosureType.AEBoxEnclosureVent ||
                        BoxFinderSettings.getInstance().getBoxType() ==
                                EnclosureType.AEBoxEnclosureBP4)
                {
                    // In Space mode neither the ratio nor the port length is required. Only the
                    // port cross-section is checked, through validatePort.
                    if (BoxFinderSettings.getInstance().getBoxType() ==
                            EnclosureType.AEBoxEnclosureBP4 &&
                            BoxFinderSettings.getInstance().getChoiceType() ==
                                    BoxFinderSettings.ChoiceType.Ready &&
                            BoxFinderSettings.getInstance().getFrRatio() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.fr_ratio));
                    }

                    if (BoxFinderSettings.getInstance().getVentLength() == 0f &&
                            BoxFinderSettings.getInstance().getChoiceType() ==
                            BoxFinderSettings.ChoiceType.Ready)
                    {
                        paramsNeedAttention.add(getString(R.string.port_length));
                    }

                    validatePort = true;
                }
                else
                {
                    validatePort = false;
                }

                break;
            // Any other choice type adds nothing and skips the port checks, so the method goes
            // straight to ResultsActivity.
            default:
                validatePort = false;
                break;
        }

        // Validate port inputs
        if (validatePort)
        {
            // Round ports keep their diameter in ventWidth, so only that field is checked.
            // Rectangular ports need both width and height, and other vent types add nothing.
            switch (BoxFinderSettings.getInstance().getVentCutsetType())
            {
                case AEVentTypeRound:
                    if (BoxFinderSettings.getInstance().getVentWidth() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.port_diam));
                    }
                    break;
                case AEVentTypeRect:
                    if (BoxFinderSettings.getInstance().getVentWidth() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.port_width));
                    }

                    if (BoxFinderSettings.getInstance().getVentHeight() == 0f)
                    {
                        paramsNeedAttention.add(getString(R.string.port_height));
                    }
                    break;
            }
        }

        if (!paramsNeedAttention.isEmpty())
        {
            // The singular or plural format string is chosen by count. For example, with width and
            // height both 0 the list is joined as two names separated by ", " and passed to
            // findvol_not_all_errors.
            String errorText = paramsNeedAttention.size() == 1 ?
                    getString(R.string.findvol_not_all_error,
                            TextUtils.join(", ", paramsNeedAttention)) :
                    getString(R.string.findvol_not_all_errors,
                            TextUtils.join(", ", paramsNeedAttention));

            UiHelper.showErrorToast(this, errorText, Toast.LENGTH_LONG);
            // Returning here keeps ResultsActivity from opening while inputs are missing.
            return;
        }

        startActivity(new Intent(this, ResultsActivity.class));
    }

    /**
     * Volume mode opens ParametersType0Activity, and Ready and Space share
     * ParametersType1Activity. Any other choice type leaves the intent null, and nothing starts.
     */
    private void openParameters()
    {
        Intent intent = null;
        switch (BoxFinderSettings.getInstance().getChoiceType())
        {
            case Volume:
                intent = new Intent(this, ParametersType0Activity.class);
                break;
            case Ready:
            case Space:
                intent = new Intent(this, ParametersType1Activity.class);
                break;
        }

        if (intent != null)
        {
            startActivity(intent);
        }
    }

    /**
     * Selects the stored response type in the group for the current box type and rewrites the item
     * labels that carry a sub-type suffix. The closed group has no suffixes, so it is only
     * reselected.
     */
    private void updateGroupValues()
    {
        String freq;
        int item;

        switch (BoxFinderSettings.getInstance().getBoxType())
        {
            case AEBoxEnclosureClosed:
                closedGroup.selectOnly(BoxFinderSettings.getInstance().getResponseType());
                break;
            case AEBoxEnclosureVent:
                ventedGroup.selectOnly(BoxFinderSettings.getInstance().getResponseType());
                // Only the Bass item (value 2) shows a bold suffix. Any other selection resets it
                // to the plain label, so an earlier suffix does not linger.
                if (BoxFinderSettings.getInstance().getResponseType() == 2)
                {
                    // splitCode turns the stored sub-type code into parts, and elements 0 and 1
                    // fill the two arguments of bass_n.
                    int[] subType = BoxFinderSettings.splitCode(BoxFinderSettings.getInstance().getResponseSubType());

                    ventedGroup.setItemText(2, TextHelper.concatWithSpan(
                            getString(R.string.bass),
                            getString(R.string.bass_n, subType[0], subType[1]),
                            new StyleSpan(Typeface.BOLD)));
                }
                else
                {
                    ventedGroup.setItemText(2, getString(R.string.bass));
                }
                break;
            case AEBoxEnclosureBP4:
                bp4Group.selectOnly(BoxFinderSettings.getInstance().getResponseType());
                // The selected BP4 item gets its plain bandwidth name as the prefix, and the other
                // two items are reset to their plain names. This clears the suffix left by an
                // earlier selection.
                switch (BoxFinderSettings.getInstance().getResponseType())
                {
                    case 11: // Medium, Wide
                        freq = getString(R.string.narrow_bandwidth);
                        bp4Group.setItemText(12, getString(R.string.medium_bandwidth));
                        bp4Group.setItemText(13, getString(R.string.wide_bandwidth));
                        break;
                    case 12: // Narrow, Wide
                        freq = getString(R.string.medium_bandwidth);
                        bp4Group.setItemText(11, getString(R.string.narrow_bandwidth));
                        bp4Group.setItemText(13, getString(R.string.wide_bandwidth));
                        break;
                    case 13: // Narrow, Medium
                        freq = getString(R.string.wide_bandwidth);
                        bp4Group.setItemText(11, getString(R.string.narrow_bandwidth));
                        bp4Group.setItemText(12, getString(R.string.medium_bandwidth));
                        break;
                    // A response type outside 11 to 13 leaves the prefix empty.
                    default:
                        freq = "";
                        break;
                }

                // toIndex converts the stored sub-type code into the number shown in bandpass4_n,
                // which is appended in bold to the selected item's label.
                item = BoxFinderSettings.toIndex(BoxFinderSettings.getInstance().getResponseSubType());
                bp4Group.setItemText(BoxFinderSettings.getInstance().getResponseType(),
                        TextHelper.concatWithSpan(freq, getString(R.string.bandpass4_n, item),
                                new StyleSpan(Typeface.BOLD)));
                break;
        }
    }

    /**
     * All three containers are hidden first so that at most one shows. A box type outside the
     * three cases leaves them all hidden. updateGroupValues runs afterwards so the newly visible
     * group shows the current selection.
     */
    private void refreshGroups()
    {
        closedGroup.setContainerVisibility(FrameLayout.GONE);
        ventedGroup.setContainerVisibility(FrameLayout.GONE);
        bp4Group.setContainerVisibility(FrameLayout.GONE);

        switch (BoxFinderSettings.getInstance().getBoxType())
        {
            case AEBoxEnclosureClosed:
                closedGroup.setContainerVisibility(FrameLayout.VISIBLE);
                break;
            case AEBoxEnclosureVent:
                ventedGroup.setContainerVisibility(FrameLayout.VISIBLE);
                break;
            case AEBoxEnclosureBP4:
                bp4Group.setContainerVisibility(FrameLayout.VISIBLE);
                break;
        }

        updateGroupValues();
    }

    /**
     * The type is stored before refreshing because refreshGroups and updateGroupValues read it
     * back from settings.
     */
    private void setEnclosure(EnclosureType type)
    {
        BoxFinderSettings.getInstance().setBoxType(type);
        refreshGroups();
    }

    /**
     * Item 2 opens BassFragment to pick a sub-type and returns false without storing anything. The
     * dialog's result comes back through onSelected. Every other vented item is stored at once and
     * relabelled.
     */
    private boolean onVentedPicked(Integer item)
    {
        if (item == 2)
        {
            new BassFragment().show(getSupportFragmentManager(), "BassFragment");
            return false;
        }

        BoxFinderSettings.getInstance().setResponseType(item);
        updateGroupValues();
        return true;
    }

    /**
     * Every BP4 item needs a sub-type, so the dialog opens with the tapped item and settings stay
     * untouched until onSelected runs.
     */
    private boolean onBp4Picked(Integer item)
    {
        Bp4ResponseFragment.newInstance(item).show(getSupportFragmentManager(), "BP4Fragment");
        return false;
    }

    private void onParamsClicked(View v)
    {
        openParameters();
    }

    private void onFilterClicked(View v)
    {
        startActivity(new Intent(this, FilterActivity.class));
    }

    private void onChoiceClicked(View view)
    {
        validateParams();
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onNoAdsAvailable()
    {
        // With no ads shown, the bottom margin that would hold the ad is set to 0 so the content
        // reaches the bottom edge.
        View vContent = findViewById(R.id.ContentView);
        ViewGroup.LayoutParams contentLayoutParams = vContent.getLayoutParams();
        setBottomMarginDp(contentLayoutParams, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The toggles are checked from the stored settings, so the screen reopens with the
        // previous choices. refreshGroups is called only after all three choice groups exist,
        // because it dereferences each of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_volume);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.findvol_title);

        // Initialize enclosure toggles
        enclosureToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleClosed, R.id.ToggleVented, R.id.ToggleBP4},
                new EnclosureType[] {
                        EnclosureType.AEBoxEnclosureClosed,
                        EnclosureType.AEBoxEnclosureVent,
                        EnclosureType.AEBoxEnclosureBP4},
                this::findViewById,
                this::setEnclosure);
        enclosureToggles.checkValue(BoxFinderSettings.getInstance().getBoxType());

        // Initialize design mode toggles
        designModeToggles = new ToggleGroup<>(
                new int[] {R.id.ToggleVolume, R.id.ToggleReady, R.id.ToggleSpace},
                new BoxFinderSettings.ChoiceType[] {
                        BoxFinderSettings.ChoiceType.Volume,
                        BoxFinderSettings.ChoiceType.Ready,
                        BoxFinderSettings.ChoiceType.Space},
                this::findViewById,
                type -> BoxFinderSettings.getInstance().setChoiceType(type));
        designModeToggles.checkValue(BoxFinderSettings.getInstance().getChoiceType());

        //
        //  Create choice groups
        //
        closedGroup = new ChoiceGroup<>(
                new Integer[] {6,7,8,9,10}, // Closed box items
                findViewById(R.id.ClosedGroup),
                (Integer item) -> {
                    BoxFinderSettings.getInstance().setResponseType(item);
                    return true;
                });

        ventedGroup = new ChoiceGroup<>(
                new Integer[] {0,1,2,3,4,5}, // Vented box items
                findViewById(R.id.VentedGroup),
                this::onVentedPicked);

        bp4Group = new ChoiceGroup<>(
                new Integer[] {11, 12, 13}, // BP4 items
                findViewById(R.id.BP4Group),
                this::onBp4Picked);

        itemParams = findViewById(R.id.ItemParams);
        itemParams.setOnClickListener(this::onParamsClicked);

        ((ImageButton) findViewById(R.id.BtnFilter)).setOnClickListener(this::onFilterClicked);
        ((Button) findViewById(R.id.BtnChoice)).setOnClickListener(this::onChoiceClicked);

        refreshGroups();

        // Configure and load ads
        keywords = DataRepository.getInstance().getCategories();
        // keywords and contentUrl are set before loadAd so the ad request can use them.
        contentUrl = DataRepository.getInstance().buildUrl(
                DataRepository.UrlTarget.Speakers, null);
        loadAd();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The presentation screen opens on every resume while this setting stays 0. Nothing here
        // changes the setting.
        if (App.getInstance().getIntSetting("FINDVOL_PRESENTATION_SHOWED_KEY", 0) == 0)
        {
            startActivity(new Intent(this, PresentationActivity.class));
        }
    }

    /**
     * One callback serves both the bass and the BP4 dialogs, so both groups are reselected from
     * the stored response type before the labels are rebuilt.
     */
    @Override
    public void onSelected()
    {
        // Pick up the selection made in Fragment
        ventedGroup.selectOnly(BoxFinderSettings.getInstance().getResponseType());
        bp4Group.selectOnly(BoxFinderSettings.getInstance().getResponseType());

        updateGroupValues();
    }
}
