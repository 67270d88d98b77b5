/*
 * Shows a single-choice list of diameters in an AlertDialog, with an extra 0 entry at the top
 * labelled by the "all" string and the preselected diameter checked. newInstance puts the list and
 * the selection into the fragment arguments. onCreateDialog reads them back, builds a
 * CheckableListAdapter over the list and wires item clicks to selectDiam. selectDiam reports the
 * chosen value to the host, which onAttach requires to implement VolumeSelectListener, and then
 * dismisses the dialog.
 */
package com.ralderia.app.findvolume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.ralderia.app.R;
import com.ralderia.app.adapter.CheckableListAdapter;
import com.ralderia.classes.TextHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiameterDialog extends DialogFragment {

    private ListView listView;
    /**
     * Holds exactly one key, the preselected diameter, and is passed by reference to the adapter
     * for its check marks.
     */
    private Set<Integer> selectedDiams;
    private List<Integer> diams;
    private CheckableListAdapter<Integer, Integer> adapter;
    private VolumeSelectListener listener;

    public static DiameterDialog newInstance(
            List<Integer> diams, Integer diamSelected) {
        DiameterDialog fragment = new DiameterDialog();
        Bundle args = new Bundle();
        // Copied into an ArrayList so the value stored is Serializable whatever kind of list the
        // caller passed.
        args.putSerializable("DIAMS_KEY", new ArrayList<>(diams));
        args.putSerializable("DIAM_SELECTED_KEY", diamSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach variants require the host to implement VolumeSelectListener and throw if
        // it does not.
        if (activity instanceof VolumeSelectListener) {
            listener = (VolumeSelectListener) activity;
        } else {
            throw new RuntimeException(activity.toString() +
                    " must implement OnFragmentInteractionListener");
        }        }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VolumeSelectListener) {
            listener = (VolumeSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared so the dialog keeps no reference to the host after it detaches.
        listener = null;
    }

    private void selectDiam(int position) {
        // The position indexes the adapter's own list, in which position 0 is the added 0 entry.
        Integer diam = adapter.getItem(position);
        listener.onVolumeSelected(diam);
        getDialog().dismiss();
    }

    private void onDiamItemClick(AdapterView parent, View view, int position, long id) {
        selectDiam(position);
    }

    private String formatDiam(Integer diam) {
        // Example: 0 shows the "all" string and 12 shows 12".
        return (diam == 0) ? getString(R.string.all) :
                TextHelper.formatUs("%d\"", diam);
    }

    private void onDialogShow(androidx.appcompat.app.AlertDialog alertDialog, DialogInterface dialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.alert_btn));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer diamSelected = 0;
        if (getArguments() != null) {
            diams = new ArrayList<>((List<Integer>) getArguments().getSerializable("DIAMS_KEY"));
            // Puts 0 first, so the arguments [10, 12] become [0, 10, 12] and the first row stands
            // for all diameters.
            diams.add(0, 0);
            diamSelected = getArguments().getInt("DIAM_SELECTED_KEY");
        } else {
            diams = new ArrayList<>();
        }
        selectedDiams = new HashSet<>(1);
        // With no arguments, 0 is the selection, so the check mark sits on the 0 entry whenever it
        // is listed.
        selectedDiams.add(diamSelected);

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_diams, null);
        listView = view.findViewById(R.id.ListView);
        listView.setOnItemClickListener(this::onDiamItemClick);
        adapter = new CheckableListAdapter<>(getContext(), diams, selectedDiams,
                this::formatDiam, IdentityTransform.INSTANCE);
        listView.setAdapter(adapter);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(R.string.close, (dialog1, which) -> {})
                .create();
        // AlertDialog buttons can be fetched only after the dialog is shown, so the styling waits
        // for the show listener.
        dialog.setOnShowListener(dialogInterface -> onDialogShow(dialog, dialogInterface));
        return dialog;
    }

    public interface VolumeSelectListener {
        void onVolumeSelected(Integer volumeL);
    }
}
