/*
 * Shows a summary dialog for one driver: an image preview, headline specs, mounting sizes, and the
 * box results for the enclosure type passed in, with port figures when a port applies. newInstance
 * puts the driver, the port area and the enclosure code into the arguments. onCreateDialog reads
 * them, binds the view fields with ButterKnife and fills every field in one pass. The three
 * buttons hand the driver back to the host through SpeakerActionListener and dismiss the dialog.
 * The preview image may arrive later through an asynchronous callback into showPreview.
 */
package com.ralderia.app.findvolume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.EnclosureType;
import app.model2.Driver;
import app.units.UnitConverter;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.VisibilityGroup;

import java.io.File;

/** A simple {@link DialogFragment} subclass. */
public class SpeakerShortFragment extends DialogFragment {

  @BindView(R.id.Preview)
  ImageView rPreview;

  @BindView(R.id.Title)
  TextView rModel;

  @BindView(R.id.DiamOut)
  TextView rDiamOut;

  @BindView(R.id.ProduceOut)
  TextView rProduceOut;

  @BindView(R.id.MaxPowerOut)
  TextView rMaxPowerOut;

  @BindView(R.id.RMSPowerOut)
  TextView rRMSPowerOut;

  @BindView(R.id.CoilsNumOut)
  TextView rCoilsNumOut;

  @BindView(R.id.ImpOut)
  TextView rImpOut;

  @BindView(R.id.SPLOut)
  TextView rSPLOut;

  /**
   * Both MoreBtn0 and MoreBtn1 route here, so the two buttons behave the same way.
   */
  @OnClick({ R.id.MoreBtn0, R.id.MoreBtn1 })
  public void ShowMoreClick() {
    listener.onShowMore(speaker);
    getDialog().dismiss();
  }

  @BindView(R.id.MoreBtn0)
  Button rMoreBtn0;

  @BindView(R.id.SpkDispLab)
  TextView rSpkDispLab;

  @BindView(R.id.SpkDispOut)
  TextView rSpkDispOut;

  @BindView(R.id.CutOutLab)
  TextView rCutOutLab;

  @BindView(R.id.CutOutOut)
  TextView rCutOutOut;

  @BindView(R.id.DepthLab)
  TextView rDepthLab;

  @BindView(R.id.DepthOut)
  TextView rDepthOut;

  @BindView(R.id.MagLab)
  TextView rMagLab;

  @BindView(R.id.MagOut)
  TextView rMagOut;

  @BindView(R.id.MoreBtn1)
  Button rMoreBtn1;

  @BindView(R.id.VB1Block)
  View rVB1Block;

  @BindView(R.id.FB0Block)
  View rFB0Block;

  @BindView(R.id.PDVBlock)
  View rPDVBlock;

  @BindView(R.id.PortBlock)
  View rPortBlock;

  @BindView(R.id.VB0Lab)
  TextView rVB0Lab;

  @BindView(R.id.VB0Out)
  TextView rVB0Out;

  @BindView(R.id.FB0Lab)
  TextView rFB0Lab;

  @BindView(R.id.FB0Out)
  TextView rFB0Out;

  @BindView(R.id.VB1Lab)
  TextView rVB1Lab;

  @BindView(R.id.VB1Out)
  TextView rVB1Out;

  @BindView(R.id.PDVLab)
  TextView rPDVLab;

  @BindView(R.id.PDVOut)
  TextView rPDVOut;

  @BindView(R.id.PortLab)
  TextView rPortLab;

  @BindView(R.id.PortOut)
  TextView rPortOut;

  @BindView(R.id.ChooseBtn)
  Button rChooseBtn;

  @OnClick(R.id.ChooseBtn)
  public void ChooseSpeaker() {
    listener.onChooseSpeaker(speaker);
    getDialog().dismiss();
  }

  @BindView(R.id.PlotsBtn)
  Button rPlotsBtn;

  @OnClick(R.id.PlotsBtn)
  public void ShowGraphs() {
    listener.onShowGraphs(speaker);
    getDialog().dismiss();
  }

  /**
   * Set only from the arguments in onCreateDialog; the button handlers pass it on, so they rely on
   * the dialog having been built.
   */
  private Driver speaker;

  private SpeakerActionListener listener;

  /**
   * The driver is stored as a Serializable, and the enclosure type as its code, which is rebuilt
   * with EnclosureType.fromCode. The keys must match those read in onCreateDialog.
   */
  public static SpeakerShortFragment newInstance(
    Driver speaker,
    float portSq,
    EnclosureType enclosureType) {
    SpeakerShortFragment fragment = new SpeakerShortFragment();
    Bundle args = new Bundle();
    args.putSerializable("SPEAKER_KEY", speaker);
    args.putFloat("PORT_SQ_KEY", portSq);
    args.putInt("ENCLOSURE_TYPE_KEY", enclosureType.getCode());
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Runs as the DataRepository callback, which can arrive after the fragment is gone; the isAdded
   * check returns early in that case, before views or getContext() are touched. With no error the
   * file at localPath is decoded; otherwise the placeholder drawable is set.
   */
  private void showPreview(String localPath, ApiError error) {
    if (!isAdded()) return;
    if (error == null) {
      Bitmap bm = BitmapFactory.decodeFile(localPath);
      rPreview.setImageBitmap(bm);
    } else {
      rPreview.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231054));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (!(activity instanceof SpeakerActionListener)) {
      throw new RuntimeException(
        activity.toString() + " must implement OnFragmentInteractionListener");
    }
    listener = (SpeakerActionListener) activity;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof SpeakerActionListener)) {
      throw new RuntimeException(
        context.toString() + " must implement OnFragmentInteractionListener");
    }
    listener = (SpeakerActionListener) context;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // getArguments() is used without a null check, so the fragment must be created through
    // newInstance.
    speaker = (Driver) getArguments().getSerializable("SPEAKER_KEY");
    float selectedPortSqMm = getArguments().getFloat("PORT_SQ_KEY");
    EnclosureType enclosureType = EnclosureType.fromCode(
      getArguments().getInt("ENCLOSURE_TYPE_KEY"));
    View dialogView = LayoutInflater.from(getActivity())
      .inflate(R.layout.fragment_findvol_speaker_short, null);
    // inject butter knife
    ButterKnife.bind(this, dialogView);
    // speaker preview: local file or download
    String pathForPreview = speaker.buildPreviewPath(0, 0);
    // An empty path means there is no preview location, so the placeholder is shown and nothing is
    // requested.
    if (pathForPreview.length() == 0) {
      rPreview.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231054));
    } else {
      File filePath = new File(pathForPreview);

      // When the file is not on disk, the placeholder shows at once and a request goes out with
      // the preview URL and target path. Its callback re-enters showPreview with that same path.
      if (filePath.isFile() && filePath.exists()) {
        Bitmap bm = BitmapFactory.decodeFile(pathForPreview);
        rPreview.setImageBitmap(bm);
      } else {
        rPreview.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231054));
        DataRepository.getInstance()
          .sendReport(
            speaker.getPreviewUrl(), pathForPreview, 0, 0,
            (error) -> showPreview(pathForPreview, error));
      }
    }
    // model header
    String modelTitle = speaker.getManufName() + " " + speaker.getName();
    rModel.setText(modelTitle);
    rDiamOut.setText(Integer.toString(speaker.getDiam()));
    rProduceOut.setText(speaker.getManufStatus().getLabelRes());
    rProduceOut.setTextColor(ContextCompat.getColor(getActivity(), speaker.getManufStatus().getColorRes()));
    rMaxPowerOut.setText(Integer.toString(speaker.getPowerPeak()));
    rRMSPowerOut.setText(Integer.toString(speaker.getPowerRms()));
    rCoilsNumOut.setText(Integer.toString(speaker.getCoilsNum()));
    // The cast to int drops the fraction, so a coil resistance of 3.7 shows as "3".
    String impR = Integer.toString((int) speaker.getCoilRe());
    rImpOut.setText(impR);
    String sensitivityLine = TextHelper.formatWithDecimals(speaker.getSpl(), 1);
    rSPLOut.setText(sensitivityLine);
    rSpkDispLab.setText(App.getUnits().volumeLabel(getString(R.string.speaker_disp)));
    // speaker displacement
    if (speaker.getSdv() != 0.0f) {
      // The exact displacement is preferred. The average is used only when the exact value is 0,
      // and it gets a "≈" prefix to mark it as approximate. When both are 0, the field keeps its
      // layout text.
      String sdvOut = TextHelper.formatPreferredTwoDecimals(
        speaker.getSdvDisplay());
      rSpkDispOut.setText(sdvOut);
    } else if (speaker.getAvgSdv() != 0.0f) {
      String sdvOut = TextHelper.formatUs(
        "≈%s", TextHelper.formatPreferredTwoDecimals(speaker.getAvgSdvDisplay()));
      rSpkDispOut.setText(sdvOut);
    }
    // cutout
    rCutOutLab.setText(App.getUnits().lengthLabel(getString(R.string.cutout_diam)));
    String cutoutText = TextHelper.formatPreferredOneDecimal(
      speaker.getCutOutDisplay());
    rCutOutOut.setText(cutoutText);
    // mounting depth
    rDepthLab.setText(App.getUnits().lengthLabel(getString(R.string.mount_depth)));
    String mountDepthText = TextHelper.formatPreferredOneDecimal(
      speaker.getDepthDisplay());
    rDepthOut.setText(mountDepthText);
    // magnet diam
    rMagLab.setText(App.getUnits().lengthLabel(getString(R.string.magnet_diam)));
    String magnetDiamText = TextHelper.formatPreferredOneDecimal(
      speaker.getMagnetDiamDisplay());
    rMagOut.setText(magnetDiamText);
    // enclosure choosing (behavior)
    final VisibilityGroup enclosureGroup = new VisibilityGroup(
      new int[] {
        R.id.FB0Block,
        R.id.VB1Block,
        R.id.PDVBlock,
        R.id.PortBlock
      },
      dialogView::findViewById);
    // The group covers the four optional blocks, and clear() starts it with no ids added. Each
    // case then adds the blocks its enclosure uses, so the closed box adds none and fills only
    // VB0, which is outside the group.
    enclosureGroup.clear();
    switch (enclosureType) {
      case AEBoxEnclosureClosed:
        rVB0Lab.setText(App.getUnits().volumeLabel(getString(R.string.vb_useful)));
        rVB0Out.setText(
          TextHelper.formatPreferredTwoDecimals(speaker.getBoxOut().getVb0Display()));
        break;
      case AEBoxEnclosureVent:
        enclosureGroup.addId(R.id.FB0Block);
        rVB0Lab.setText(App.getUnits().volumeLabel(getString(R.string.vb_useful)));
        rVB0Out.setText(TextHelper.formatPreferredTwoDecimals(
          speaker.getBoxOut().getVb0Display()));
        rFB0Lab.setText(App.getUnits().freqLabel("FB"));
        rFB0Out.setText(TextHelper.formatOneDecimal(speaker.getBoxOut().fb0));
        break;
      case AEBoxEnclosureBP4:
        // BP4 adds the tuning and rear-volume blocks and uses the vbf_useful, fb_front and
        // vbr_useful labels in place of the vented ones.
        enclosureGroup.addIdArray(new int[] { R.id.FB0Block, R.id.VB1Block });
        rVB0Lab.setText(App.getUnits().volumeLabel(getString(R.string.vbf_useful)));
        rVB0Out.setText(TextHelper.formatPreferredTwoDecimals(
          speaker.getBoxOut().getVb0Display()));
        rFB0Lab.setText(App.getUnits().freqLabel(getString(R.string.fb_front)));
        rFB0Out.setText(TextHelper.formatOneDecimal(speaker.getBoxOut().fb0));
        rVB1Lab.setText(App.getUnits().volumeLabel(getString(R.string.vbr_useful)));
        rVB1Out.setText(TextHelper.formatPreferredTwoDecimals(
          speaker.getBoxOut().getVb1Display()));
        break;
      // Any other enclosure type sets no box values and adds no blocks.
      default:
        break;
    }
    // port displacement: port length * port area
    float portVolumeCm = speaker.getBoxOut().portLen * selectedPortSqMm * 1e-6f;
    // The figure is port length times area times 1e-6; for example, a length of 200 and an area of
    // 5000 give 200 × 5000 × 1e-6 = 1.0. The port blocks are added only for non-closed enclosures
    // with a nonzero result, so a zero length or area leaves them out.
    if (enclosureType != EnclosureType.AEBoxEnclosureClosed && portVolumeCm != 0.0f) {
      enclosureGroup.addIdArray(new int[] { R.id.PDVBlock, R.id.PortBlock });
      rPDVLab.setText(App.getUnits().volumeLabel(getString(R.string.port_disp)));
      String portDispText = TextHelper.formatUs(
        "≈%s", TextHelper.formatPreferredTwoDecimals(
          UnitConverter.toEnglishVolume(portVolumeCm)));
      rPDVOut.setText(portDispText);

      rPortLab.setText(App.getUnits().areaLabel(getString(R.string.port_area)));
      String portAreaText = TextHelper.formatPreferredThreeDecimals(
        UnitConverter.toEnglishWeight(selectedPortSqMm));
      rPortOut.setText(portAreaText);
    }
    // This must stay after the port check, because that step can still add ids; calling it earlier
    // would leave the port blocks out.
    enclosureGroup.applyVisibility();
    // The dialog is built only after every field is filled, using a fresh builder around the bound
    // view.
    return new AlertDialog.Builder(getActivity()).setView(dialogView).create();
  }

  public interface SpeakerActionListener {
    void onShowMore(Driver speaker);
    void onChooseSpeaker(Driver speaker);
    void onShowGraphs(Driver currentSpeaker);
  }
}
