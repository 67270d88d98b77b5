/*
 * Shows a dialog where the user picks a frequency from BoxFinderSettings.sizeSteps and then one of
 * two dB buttons. The click writes response type 2 and a sub-type combining both choices into the
 * shared BoxFinderSettings singleton, notifies the host through BassListener and closes the
 * dialog. onCreateDialog must run first because it creates the spinner that OnClick reads. The
 * host must implement BassListener, or attaching fails.
 */
package com.ralderia.app.findvolume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import api.client.BoxFinderSettings;

import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;

/** A simple {@link DialogFragment} subclass. */
public class BassFragment extends DialogFragment {

  private BassListener listener;

  private Spinner freqSpinner;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host is checked at attach time, so a missing listener fails at once rather than on the
    // first click.
    if (activity instanceof BassListener) {
      listener = (BassListener) activity;
    } else {
      throw new RuntimeException(activity.toString()
        + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BassListener) {
      listener = (BassListener) context;
    } else {
      throw new RuntimeException(context.toString()
        + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Spinner positions match sizeSteps indexes one to one because the options are built from that
   * same array; picking position 2 reads sizeSteps[2].
   */
  public void OnClick(View view) {
    int selectedFreq = BoxFinderSettings.sizeSteps[
      freqSpinner.getSelectedItemPosition()];
    // Only Btn3DB and Btn6DB get this handler, so db ends as 3 or 6; it would stay 0 only for some
    // other view id.
    int db = 0;
    switch (view.getId()) {
      case R.id.Btn3DB:
        db = 3;
        break;
      case R.id.Btn6DB:
        db = 6;
        break;
    }
    BoxFinderSettings.getInstance().setResponseType(2);
    BoxFinderSettings.getInstance().setResponseSubType(
      BoxFinderSettings.combineCode(db, selectedFreq));
    // The settings are written before the listener runs, so the host reads the new choice.
    listener.onSelected();
    getDialog().dismiss();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the host reference here keeps the fragment from holding the activity after detach.
    this.listener = null;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use	the	Builder	class	for convenient
    // dialog construction
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_findvol_bass, null);
    AlertDialog.Builder builder =
      new AlertDialog.Builder(getActivity()).setView(view);
    AlertDialog dialog = builder.create();
    freqSpinner = (Spinner) view.findViewById(R.id.FreqSpinner);
    Button btn3 = (Button) view.findViewById(R.id.Btn3DB);
    Button btn6 = (Button) view.findViewById(R.id.Btn6DB);
    String[] options = new String[BoxFinderSettings.sizeSteps.length];
    for (int i = 0; i < BoxFinderSettings.sizeSteps.length; ++i) {
      // Each label is the step number followed by the hz string resource, in the same order as
      // sizeSteps.
      options[i] = TextHelper.formatUs("%d %s", BoxFinderSettings.sizeSteps[i],
        getString(R.string.hz));
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
      getContext(), android.R.layout.simple_spinner_dropdown_item, options);
    freqSpinner.setAdapter(adapter);
    // Position 0 is preselected, so OnClick always has a valid index into sizeSteps.
    freqSpinner.setSelection(0);
    btn3.setOnClickListener(this::OnClick);
    btn6.setOnClickListener(this::OnClick);
    return dialog;
  }

  public interface BassListener {
    void onSelected();
  }
}
