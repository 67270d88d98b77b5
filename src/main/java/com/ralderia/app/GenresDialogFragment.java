/*
 * Shows a multi-select list of genres in an alert dialog and reports the chosen genre ids to the
 * host activity. The selection arrives as a list in the newInstance arguments, is rebuilt as a set
 * in onCreateDialog, and is shared by reference with the list adapter, so a row tap toggles the
 * set and redraws the list. Accept hands the set to the host's GenresListener; Close reports
 * nothing. onSaveInstanceState writes under the same key the arguments use, so a recreated dialog
 * keeps its toggles.
 */
package com.ralderia.app;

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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import api.client.DataRepository;
import app.model2.NamedOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GenresDialogFragment extends DialogFragment {
    private GenreAdapter adapter;
    /**
     * Host activity captured in onAttach and cleared in onDetach; the Accept button reports
     * through it.
     */
    private GenresListener listener;

    //data
    private Set<String> selectedGenres;
    /**
     * Copied from the repository's genre list when the fragment object is built; its order defines
     * both the rows shown and the position the click handler indexes.
     */
    private List<NamedOption> options = new ArrayList<>(DataRepository.getInstance().getGenres());

    /**
     * The fragment has to be created here so its arguments carry the "GENRES_TAG" list that
     * onCreateDialog reads when there is no saved state.
     */
    public static GenresDialogFragment newInstance(Set<String> genres) {
        GenresDialogFragment fragment = new GenresDialogFragment();

        // The set becomes an ArrayList because the Bundle stores it as a Serializable list;
        // onCreateDialog turns it back into a HashSet.
        List<String> selList = new ArrayList<>(genres);

        Bundle args = new Bundle();
        args.putSerializable("GENRES_TAG", new ArrayList(selList));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both onAttach overloads require the host to implement GenresListener and throw otherwise, so
     * a wrong host fails at attach time rather than on Accept.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (GenresListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GenresListener) {
            listener = (GenresListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before onCreateDialog has built the set; the arguments then still
        // supply the selection.
        if (selectedGenres != null) {
            outState.putSerializable("GENRES_TAG", new ArrayList<>(selectedGenres));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.fragment_genres, null);

        final WeakReference<GenresDialogFragment> weakThis =
                new WeakReference<>(this);

        // The selection is restored from the saved state when present, else from the arguments,
        // so toggles made before a recreation are kept.
        Bundle source = (savedInstanceState != null && savedInstanceState.containsKey("GENRES_TAG"))
                ? savedInstanceState : getArguments();
        // Building a HashSet collapses duplicate ids; this set object is the one taps later change
        // and Accept passes on.
        selectedGenres = new HashSet<>((ArrayList)source.getSerializable("GENRES_TAG"));
        // The adapter receives the same set and list objects, so changes made in the click handler
        // show up in getView after notifyDataSetChanged.
        adapter = new GenreAdapter(App.getInstance().getBaseContext(), selectedGenres, options);

        ListView list = dialog.findViewById(R.id.ListView);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The weak reference lets the handler skip a tap once the fragment is gone instead
                // of keeping it alive.
                if (weakThis.get() == null) {
                    return;
                }

                NamedOption item = weakThis.get().options.get(position);
                // Toggle: with the set holding id a, tapping row a removes a and tapping row b
                // adds b, leaving {b}.
                if(weakThis.get().selectedGenres.contains(item.getId())) {
                    weakThis.get().selectedGenres.remove(item.getId());
                } else {
                    weakThis.get().selectedGenres.add(item.getId());
                }

                weakThis.get().adapter.notifyDataSetChanged();
            }
        });

        final AlertDialog dialog_alert = new AlertDialog.Builder(getActivity())
                .setView(dialog)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    // Close only dismisses the dialog; the listener is not called, so toggles made
                    // here are not reported.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (weakThis.get() == null) {
                            return;
                        }

                        listener.onGenresSelected(weakThis.get().selectedGenres);
                    }
                })
                .create();

        // Buttons are styled in onShow because the dialog only provides them once it is shown.
        dialog_alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg) {
                dialog_alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog_alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
                dialog_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog_alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            }
        });

        return dialog_alert;
    }

    /**
     * Renders each option as a title row whose check image reflects membership in the shared
     * selection set.
     */
    private class GenreAdapter extends ArrayAdapter<NamedOption> {
        private Set<String> selectedSet;
        private List<NamedOption> options;

        public GenreAdapter(Context context, Set<String> selectionSet, List<NamedOption> itemList) {
            // No item list is passed to the superclass, so its own storage stays empty; getCount
            // below supplies the real row count from options.
            super(context, R.layout.cell_title_check);
            selectedSet = selectionSet;
            options = itemList;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.cell_title_check, parent, false);
            }

            TextView tv = convertView.findViewById(R.id.Title);
            ImageView img = convertView.findViewById(R.id.Check);
            NamedOption option = options.get(position);
            tv.setText(option.getReadableName());
            // Both branches set visibility, since a recycled row may still show the check of the
            // option it displayed before.
            if(selectedSet.contains(option.getId())) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Implemented by the host activity to receive the selected genre ids when Accept is pressed.
     */
    public interface GenresListener {
        void onGenresSelected(Set<String> genres);
    }
}
