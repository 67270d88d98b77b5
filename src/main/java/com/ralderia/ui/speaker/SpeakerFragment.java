/*
 * Shows one speaker driver on a screen: its preview image, name, production status, numeric
 * parameters with unit-labelled captions, and two enclosure sections. One enclosure section is
 * driven by a manufacturer box mode and the other by a fractional box value. newInstance puts the
 * driver in the arguments, onCreateView takes it from saved state first and from the arguments
 * otherwise, and onSaveInstanceState writes it back under the same key. refreshViews copies every
 * field into the inflated layout and runs from onResume and setSpeaker. The host activity must
 * implement RateListener, which is taken in onAttach and dropped in onDetach, and the rate button
 * forwards clicks to it.
 */
package com.ralderia.ui.speaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralderia.app.Analytics;
import com.ralderia.app.App;
import com.ralderia.app.BaseFragment;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;

import api.client.ApiError;
import api.client.BoxManufacturerMode;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import app.model2.Driver;
import app.units.UnitConverter;

import java.io.File;
import java.lang.ref.WeakReference;

public class SpeakerFragment extends BaseFragment {

    /**
     * The driver currently shown. onCreateView reassigns it, so a value passed to setSpeaker
     * before the view exists is replaced by the saved-state or argument value.
     */
    private Driver speaker;
    /**
     * The host activity cast in onAttach; it is null before attach and after onDetach.
     */
    private RateListener listener;

    /**
     * The driver goes into the bundle under "SPEAKER_KEY", so Driver must be Serializable. N2
     * reads this bundle back through getArguments() when saved state holds no driver.
     */
    public static SpeakerFragment newInstance(Driver speaker) {
        Bundle args = new Bundle();
        args.putSerializable("SPEAKER_KEY", speaker);
        SpeakerFragment fragment = new SpeakerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host activity to RateListener. A host that does not implement it fails here with a
     * ClassCastException carrying the host's text, so the problem shows on attach rather than on
     * the first click.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (RateListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Applies the same cast as onAttach(Activity), but to the context and only on SDK 23 and up.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Below SDK 23 this cast is skipped, so only onAttach(Activity) assigns the listener.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            listener = (RateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates without attaching to the container, then picks the driver. Saved state wins when it
     * holds a non-null value under SPEAKER_KEY; otherwise the arguments set by newInstance are
     * used, so getArguments() must not be null. The views stay unfilled here, and the first fill
     * happens in onResume through refreshViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_speaker_view, container, false);

        if (savedInstanceState != null && savedInstanceState.getSerializable("SPEAKER_KEY") != null)
            speaker = (Driver) savedInstanceState.getSerializable("SPEAKER_KEY");
        else
            speaker = (Driver) getArguments().getSerializable("SPEAKER_KEY");// get speaker from arguments

        return rootView;
    }

    /**
     * Drops the listener so the detached fragment no longer refers to its old host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Refreshes at once when a view exists. Without one, refreshViews returns early and the new
     * driver appears at the next onResume, unless onCreateView replaces it first.
     */
    public void setSpeaker(Driver speaker) {
        this.speaker = speaker;
        refreshViews();
    }

    /**
     * Refills the views on every resume, then reports the screen. Class.toString prefixes the name
     * with "class ", giving for example "class com.ralderia.ui.speaker.SpeakerFragment".
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
        Analytics.reportEvent(getClass().toString());// open screen event
    }

    /**
     * Stores the current driver, which may have come from setSpeaker, under the key onCreateView
     * checks first, so after recreation it takes precedence over the original argument.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("SPEAKER_KEY", speaker);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills every field from speaker, which must be non-null. It returns early when there is no
     * view.
     */
    protected void refreshViews() {

        View view = getView();
        if (view == null) {
            return;
        }

        // The rate click reaches the fragment only through this weak reference, so the button's
        // listener does not keep the fragment alive; once the reference is cleared, a click does
        // nothing.
        final WeakReference<SpeakerFragment> reference = new WeakReference<>(this);

        final ImageView image = view.findViewById(R.id.image);

        // Three cases follow for the image. An empty path shows the bundled speaker drawable, an
        // existing file at the path is decoded directly, and otherwise the image is requested.
        String path = speaker.buildPreviewPath(0, 0);

        if (path.length() == 0) {
            Drawable redbox = ContextCompat.getDrawable(App.getInstance().getBaseContext(), R.drawable.speaker);
            image.setImageDrawable(redbox);
        } else {
            File f = new File(path);
            if (f.isFile() && f.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                image.setImageBitmap(myBitmap);
            } else {
                // Passes the preview URL and the local path to DataRepository. On success the file
                // at the path is decoded; on any error the bundled drawable is shown. The callback
                // holds the ImageView directly, not through the weak reference.
                DataRepository.getInstance().sendReport(speaker.getPreviewUrl(), path, 0, 0, new ResultCallbackVoid() {
                    @Override
                    public void onComplete(ApiError error) {
                        if (error == null) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(path);
                            image.setImageBitmap(myBitmap);
                        } else {
                            Drawable redbox = ContextCompat.getDrawable(App.getInstance().getBaseContext(), R.drawable.speaker);
                            image.setImageDrawable(redbox);
                        }
                    }
                });
            }
        }

        TextView title = view.findViewById(R.id.title);

        // Joins the manufacturer and model names with one space, so "Maker" and "X12" give "Maker
        // X12".
        title.setText(speaker.getManufName() + " " + speaker.getName());

        TextView tv = view.findViewById(R.id.AttText);
        // Only the checked case changes visibility; an unchecked driver leaves this view as the
        // layout or an earlier refresh left it.
        if (speaker.isChecked()) tv.setVisibility(View.GONE);

        TextView prodStatus = view.findViewById(R.id.ProdStatus);
        // Both the text and the colour come from resource ids carried by the status value.
        prodStatus.setText(speaker.getManufStatus().getLabelRes());
        prodStatus.setTextColor(ContextCompat.getColor(getContext(), speaker.getManufStatus().getColorRes()));

        TextView diam = view.findViewById(R.id.diam);
        diam.setText(Integer.toString(speaker.getDiam()));

        RatingBar RatingOut = view.findViewById(R.id.RatingOut);
        RatingOut.setRating(speaker.getRating());

        Button rateBtn = view.findViewById(R.id.RateBtn);
        rateBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (reference.get() != null)
                    reference.get().listener.onRate();
            }
        });

        TextView LabFS = view.findViewById(R.id.LabFS);
        TextView FS = view.findViewById(R.id.FS);
        // In this block each caption goes through the App helper for its quantity and each number
        // through a TextHelper formatter. Volume, mass, area and length values read Display
        // getters, while frequency values read the raw getter; values without a unit helper, such
        // as the Q factors, BL, CMS and RE, are formatted from raw getters.
        LabFS.setText(App.getInstance().withFrequencyUnit("FS"));
        FS.setText(TextHelper.formatOneDecimal(speaker.getFs()));

        TextView LabVAS = view.findViewById(R.id.LabVAS);
        TextView VAS = view.findViewById(R.id.VAS);
        LabVAS.setText(App.getInstance().withVolumeUnit("VAS"));
        VAS.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVasDisplay()));

        TextView QTS = view.findViewById(R.id.QTS);
        QTS.setText(TextHelper.formatThreeDecimals(speaker.getQts()));

        TextView QMS = view.findViewById(R.id.QMS);
        QMS.setText(TextHelper.formatThreeDecimals(speaker.getQms()));

        TextView QES = view.findViewById(R.id.QES);
        QES.setText(TextHelper.formatThreeDecimals(speaker.getQes()));

        TextView BL = view.findViewById(R.id.BL);
        BL.setText(TextHelper.formatWithDecimals(speaker.getBl(), 2));

        TextView CMS = view.findViewById(R.id.CMS);
        CMS.setText(TextHelper.formatWithDecimals(speaker.getCms(), 3));

        TextView LabMMS = view.findViewById(R.id.LabMMS);
        TextView MMS = view.findViewById(R.id.MMS);
        LabMMS.setText(App.getInstance().withMassUnit("MMS"));
        MMS.setText(TextHelper.formatPreferredInt(speaker.getMmsDisplay()));

        TextView RMS = view.findViewById(R.id.RMS);
        RMS.setText(TextHelper.formatWithDecimals(speaker.getRms(), 2));

        TextView LE = view.findViewById(R.id.LE);
        LE.setText(TextHelper.formatWithDecimals(speaker.getLe(), 3));

        TextView LabVD = view.findViewById(R.id.LabVD);
        TextView VD = view.findViewById(R.id.VD);
        LabVD.setText(App.getInstance().withVolumeUnit("VD"));
        VD.setText(TextHelper.formatPreferredFourDecimals(speaker.getVdDisplay()));

        TextView LabSD = view.findViewById(R.id.LabSD);
        TextView SD = view.findViewById(R.id.SD);
        LabSD.setText(App.getInstance().withAreaUnit("SD"));
        SD.setText(TextHelper.formatPreferredThreeDecimals(speaker.getSdDisplay()));

        TextView LabXMax = view.findViewById(R.id.LabXMAX);
        TextView XMax = view.findViewById(R.id.XMAX);
        LabXMax.setText(App.getInstance().withLengthUnit("X-MAX"));
        XMax.setText(TextHelper.formatPreferredOneDecimal(speaker.getXMaxDisplay()));

        TextView LabXMech = view.findViewById(R.id.LabXMECH);
        TextView XMech = view.findViewById(R.id.XMECH);
        LabXMech.setText(App.getInstance().withLengthUnit("X-MECH"));
        XMech.setText(TextHelper.formatPreferredOneDecimal(speaker.getXMechDisplay()));

        TextView RE = view.findViewById(R.id.RE);
        RE.setText(TextHelper.formatWithDecimals(speaker.getRe(), 2));

        TextView PowerOut = view.findViewById(R.id.MaxPowerOut);
        PowerOut.setText(Integer.toString(speaker.getPowerPeak()));

        TextView RMSOut = view.findViewById(R.id.RMSOut);
        RMSOut.setText(Integer.toString(speaker.getPowerRms()));

        TextView CoilsNum = view.findViewById(R.id.CoilsNum);
        CoilsNum.setText(Integer.toString(speaker.getCoilsNum()));

        TextView CoilsRes = view.findViewById(R.id.CoilsRes);
        CoilsRes.setText(TextHelper.formatWithDecimals(speaker.getCoilRe(), 1));

        TextView EFF = view.findViewById(R.id.EFF);
        EFF.setText(TextHelper.formatWithDecimals(speaker.getEff(), 2));

        TextView SPL = view.findViewById(R.id.SPL);
        SPL.setText(TextHelper.formatWithDecimals(speaker.getSpl(), 1));

        TextView SPLV = view.findViewById(R.id.SPLV);
        SPLV.setText(TextHelper.formatWithDecimals(speaker.getSplv(), 1));

        TextView SDVLab = view.findViewById(R.id.SDVLab);
        TextView SDVOut = view.findViewById(R.id.SDVout);
        SDVLab.setText(App.getInstance().withVolumeUnit(getString(R.string.speaker_disp)));
        SDVOut.setText(TextHelper.formatPreferredTwoDecimals(speaker.getSdvDisplay()));

        TextView TotalDiamLab = view.findViewById(R.id.LabTotalDiamOut);
        TextView TotalDiamOut = view.findViewById(R.id.TotalDiam);
        TotalDiamLab.setText(App.getInstance().withLengthUnit(getString(R.string.total_diam)));
        TotalDiamOut.setText(TextHelper.formatPreferredOneDecimal(speaker.getTotalDiamDisplay()));

        TextView CutOutLab = view.findViewById(R.id.LabCutOut);
        TextView CutOutOut = view.findViewById(R.id.CutOut);
        CutOutLab.setText(App.getInstance().withLengthUnit(getString(R.string.cutout_diam)));
        CutOutOut.setText(TextHelper.formatPreferredOneDecimal(speaker.getCutOutDisplay()));

        TextView DepthLab = view.findViewById(R.id.LabDepth);
        TextView DepthOut = view.findViewById(R.id.Depth);
        DepthLab.setText(App.getInstance().withLengthUnit(getString(R.string.mount_depth)));
        DepthOut.setText(TextHelper.formatPreferredOneDecimal(speaker.getDepthDisplay()));

        TextView MagnetDiamLab = view.findViewById(R.id.LabMagDiam);
        TextView MagnetDiamOut = view.findViewById(R.id.MagDiam);
        MagnetDiamLab.setText(App.getInstance().withLengthUnit(getString(R.string.magnet_diam)));
        MagnetDiamOut.setText(TextHelper.formatPreferredOneDecimal(speaker.getMagnetDiamDisplay()));

        // The manufacturer enclosure block is filled only when the box mode is not AEBoxManNo. For
        // AEBoxManNo nothing here is touched, so the no-data view keeps whatever visibility it
        // already has.
        if (speaker.getBoxMan() != BoxManufacturerMode.AEBoxManNo) {
            View manufNoData = view.findViewById(R.id.ManufNoData);
            View manufTableOut = view.findViewById(R.id.BoxView);
            View vbCloseView = view.findViewById(R.id.VBCloseViewMan);
            View vbVentedView = view.findViewById(R.id.VBVentViewMan);
            View fbView = view.findViewById(R.id.FBViewMan);
            manufNoData.setVisibility(View.GONE);
            manufTableOut.setVisibility(View.VISIBLE);

            TextView BoxOut = view.findViewById(R.id.BoxOut);
            // Each case only makes sub-views VISIBLE and never hides any. Closed shows the
            // closed-volume row, vented shows the vented-volume and tuning rows, and both shows
            // all three. The value rows below are filled in every case, whether shown or not.
            switch (speaker.getBoxMan()) {
                case AEBoxManClosed:
                    BoxOut.setText(R.string.closed);
                    vbCloseView.setVisibility(View.VISIBLE);
                    break;
                case AEBoxManVented:
                    BoxOut.setText(R.string.vented);
                    vbVentedView.setVisibility(View.VISIBLE);
                    fbView.setVisibility(View.VISIBLE);
                    break;
                case AEBoxManBoth:
                    BoxOut.setText(getString(R.string.closed) + ", " + getString(R.string.vented));
                    vbCloseView.setVisibility(View.VISIBLE);
                    vbVentedView.setVisibility(View.VISIBLE);
                    fbView.setVisibility(View.VISIBLE);
                    break;
            }
            TextView VBCloseLab = view.findViewById(R.id.VBCloseLab);
            TextView VBCloseOut = view.findViewById(R.id.VBCloseOut);
            VBCloseLab.setText(App.getInstance().withVolumeUnit(getString(R.string.vb_close)));
            VBCloseOut.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVb0ManDisplay()));

            TextView VBVentedLab = view.findViewById(R.id.VBVentedLabMan);
            TextView VBVentedOut = view.findViewById(R.id.VBVentedOutMan);
            VBVentedLab.setText(App.getInstance().withVolumeUnit(getString(R.string.vb_vented)));
            VBVentedOut.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVb1ManDisplay()));

            TextView FBLab = view.findViewById(R.id.FBLabMan);
            TextView FBOut = view.findViewById(R.id.FBOutMan);
            FBLab.setText(App.getInstance().withFrequencyUnit("FB"));
            FBOut.setText(TextHelper.formatOneDecimal(speaker.getFbMan()));
        }

        // This second enclosure block is filled on every refresh and picks its rows from
        // getBoxSbl. Below 0.1 shows closed only, above 0.9 shows vented only, and anything else
        // shows both: 0.05 gives closed, 0.5 gives both, 0.95 gives vented, and exactly 0.1 or 0.9
        // give both. Unlike the block above, every branch sets all three rows explicitly.
        View vbCloseView = view.findViewById(R.id.VBCloseViewSBL);
        View vbVentedView = view.findViewById(R.id.VBVentViewSBL);
        View fbView = view.findViewById(R.id.FBViewSBL);

        TextView BoxOut = view.findViewById(R.id.BoxOutSBL);
        if (speaker.getBoxSbl() < 0.1f) {
            vbCloseView.setVisibility(View.VISIBLE);
            vbVentedView.setVisibility(View.GONE);
            fbView.setVisibility(View.GONE);
            BoxOut.setText(R.string.closed);
        } else if (speaker.getBoxSbl() > 0.9f) {
            vbCloseView.setVisibility(View.GONE);
            vbVentedView.setVisibility(View.VISIBLE);
            fbView.setVisibility(View.VISIBLE);
            BoxOut.setText(R.string.vented);
        } else {
            vbCloseView.setVisibility(View.VISIBLE);
            vbVentedView.setVisibility(View.VISIBLE);
            fbView.setVisibility(View.VISIBLE);
            BoxOut.setText(getString(R.string.closed) + ", " + getString(R.string.vented));
        }

        TextView VBCloseLab = view.findViewById(R.id.VBCloseLabSBL);
        TextView VBCloseOut = view.findViewById(R.id.VBCloseOutSBL);
        VBCloseLab.setText(App.getInstance().withVolumeUnit(getString(R.string.vb_close)));
        // Volumes here come from raw getters passed through UnitConverter.toEnglishVolume, not
        // from Display getters as in the manufacturer block.
        VBCloseOut.setText(TextHelper.formatPreferredTwoDecimals(UnitConverter.toEnglishVolume(speaker.getVb0Sbl())));

        TextView VBVentedLab = view.findViewById(R.id.VBVentedLabSBL);
        TextView VBVentedOut = view.findViewById(R.id.VBVentedOutSBL);
        VBVentedLab.setText(App.getInstance().withVolumeUnit(getString(R.string.vb_vented)));
        VBVentedOut.setText(TextHelper.formatPreferredTwoDecimals(UnitConverter.toEnglishVolume(speaker.getVb1Sbl())));

        TextView FBLab = view.findViewById(R.id.FBLabSBL);
        TextView FBOut = view.findViewById(R.id.FBOutSBL);
        FBLab.setText(App.getInstance().withFrequencyUnit("FB"));
        FBOut.setText(TextHelper.formatOneDecimal(speaker.getFbSbl()));


    }

    /**
     * Implemented by the host activity; onRate is called when the rate button is clicked.
     */
    public interface RateListener {
        void onRate();
    }
}
