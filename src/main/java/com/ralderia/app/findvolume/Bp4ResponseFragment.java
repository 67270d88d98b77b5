/*
 * Shows a dialog where the user picks one of four dB levels, labelled 0 to 3, and presses a
 * calculate button. The choice is logged to Analytics and stored as the response sub-type in the
 * shared BoxFinderSettings singleton, together with the response type passed to newInstance. The
 * host is then told through Bp4Listener and the dialog closes. The response type travels in the
 * fragment arguments, and onCreateDialog must run before any click because it reads that value and
 * creates the spinner.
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

import com.ralderia.app.Analytics;
import com.ralderia.app.R;

/** A simple {@link DialogFragment} subclass. */
public class Bp4ResponseFragment extends DialogFragment {

  /**
   * Read from the arguments in onCreateDialog; it stays 0 if the fragment has no arguments.
   */
  private int responseType;

  private Spinner spinner;

  private Bp4Listener listener;

  /**
   * Creating the fragment through this factory puts RESPONSE_TYPE into the arguments; the key must
   * match the one read in onCreateDialog.
   */
  public static Bp4ResponseFragment newInstance(int responseType) {
    Bundle args = new Bundle();
    args.putInt("RESPONSE_TYPE", responseType);
    Bp4ResponseFragment fragment = new Bp4ResponseFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void OnClick(View view) {
    // The position doubles as the dB level because the labels are built from the index: choosing
    // the third entry sends "Choose-BP4-2" and stores sub-type 2.
    String itemLabel = "Choose-BP4-" + spinner.getSelectedItemPosition();
    Analytics.reportEventWithParams("FindVolume",
      "Action", itemLabel);
    BoxFinderSettings.getInstance().setResponseType(this.responseType);
    BoxFinderSettings.getInstance().setResponseSubType(
      spinner.getSelectedItemPosition());
    listener.onSelected();
    getDialog().dismiss();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is the same host check as the Context overload, for the Activity form of the callback.
    if (activity instanceof Bp4Listener) {
      listener = (Bp4Listener) activity;
    } else {
      throw new ClassCastException(
        activity.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Bp4Listener) {
      listener = (Bp4Listener) context;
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

  @Override
  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getArguments() != null) {
      responseType = getArguments().getInt("RESPONSE_TYPE");
    }
    // Inflate	and	set	the	custom	layout	for the	dialog
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_findvol_bp4, null);
    AlertDialog.Builder builder =
      new AlertDialog.Builder(getActivity()).setView(view);
    AlertDialog dialog = builder.create();

    // The calculate button is the only view that triggers OnClick, so changing the spinner alone
    // stores nothing.
    final Button calcBtn = view.findViewById(R.id.CalcBtn);
    spinner = view.findViewById(R.id.DBRise);
    calcBtn.setOnClickListener((View view1) -> {
      OnClick(view1);
    });
    final String[] options = new String[4];
    // Four entries with indexes 0 to 3, each formatted with the db_n string and the index as text.
    for (int i = 0; i < 4; ++i) {
      options[i] = getString(R.string.db_n, Integer.toString(i));
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
      getActivity(), android.R.layout.simple_spinner_dropdown_item, options);
    spinner.setAdapter(adapter);
    // Preselecting 0 guarantees a valid sub-type even if the user never opens the spinner.
    spinner.setSelection(0);
    return dialog;
  }

  public interface Bp4Listener {
    void onSelected();
  }
}
