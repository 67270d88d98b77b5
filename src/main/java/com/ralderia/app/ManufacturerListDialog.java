/*
 * Shows a dialog with a paged list of manufacturers sorted by name, marks the row whose id was
 * passed in, and reports the tapped row to the host activity. newInstance stores the id in the
 * arguments, and onCreateDialog reads it back, builds the inner adapter and makes that adapter
 * both the list's data source and its scroll listener. The adapter requests pages of 15 from
 * DataRepository and appends each reply to its rows. Scrolling to the bottom asks for the next
 * page, with searchState deciding whether a request may start. While more pages may follow, an
 * extra preloader row sits at the end, and getManufacturerAt returns null for it so taps on it do
 * nothing.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ListResultHandler;
import api.client.SortField;
import api.client.SortOrder;
import app.model2.Manufacturer;

import java.lang.ref.WeakReference;
import java.util.List;

public class ManufacturerListDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    public interface ManufacturerListener {
        void onManufacturerChosen(Long manufId, String manufName);
    }

    private class ManufacturerAdapter extends ArrayAdapter<Manufacturer> implements AbsListView.OnScrollListener {
        /**
         * Can lets a fetch start, Searching is set while a request is out, and No is set once a
         * reply is short or fails; loadNextPage asks SearchAvailability.isSearchBlocked about it
         * before each request.
         */
        private SearchAvailability.CanSearchStatus searchState;
        /**
         * Index of the next row to request. It moves forward by 15 when a request is sent, not
         * when the reply arrives, so the next call asks for the page after it.
         */
        private int offset;
        private Context context;
        private Long manufacturerId;

        public ManufacturerAdapter(Context context, Long manufacturerId) {
            super(context, 0);
            this.context = context;
            this.manufacturerId = manufacturerId;
            // addAll and clear do not redraw the list by themselves; the reply handler calls
            // notifyDataSetChanged once, after the rows and searchState are both updated, so
            // getCount and the rows agree.
            setNotifyOnChange(false);
            // Building the adapter starts the first page request at once.
            reset();
        }

        private void loadNextPage() {
            if (SearchAvailability.isSearchBlocked(searchState)) {
                return;
            }
            // Set before the request is sent so that scroll events during the wait see the
            // Searching state.
            searchState = SearchAvailability.CanSearchStatus.CanSearchSearching;
            // The reply handler holds the adapter only weakly; if the adapter is gone when the
            // reply comes, the handler returns without touching it.
            WeakReference handle = new WeakReference(this);
            // Asks for 15 suggestions starting at offset, sorted by name in ascending order, with
            // a null first argument.
            DataRepository.getInstance().searchSuggestions(null, offset, 15, SortField.AESortName, SortOrder.AEOrderAsc,
                    new ListResultHandler<Manufacturer>() {
                        @Override
                        public void onResult(List<Manufacturer> manufs, ApiError error) {
                            if (handle.get() == null) {
                                return;
                            }
                            // On error, searchState becomes No, so the preloader row disappears
                            // and later scrolling does not request again.
                            if (error == null) {
                                ((ManufacturerAdapter) handle.get()).addAll(manufs);
                                // Only a full page keeps paging on. For example, 37 rows arrive as
                                // 15, 15 and 7, and the third reply sets No; with exactly 30 rows
                                // a fourth request returns 0 rows and sets No.
                                if (manufs.size() == 15) {
                                    ((ManufacturerAdapter) handle.get()).setSearchState(SearchAvailability.CanSearchStatus.CanSearchCan);
                                } else {
                                    ((ManufacturerAdapter) handle.get()).setSearchState(SearchAvailability.CanSearchStatus.CanSearchNo);
                                }
                            } else {
                                ((ManufacturerAdapter) handle.get()).setSearchState(SearchAvailability.CanSearchStatus.CanSearchNo);
                            }
                            ((ManufacturerAdapter) handle.get()).notifyDataSetChanged();
                        }
                    });
            offset += 15;
        }

        public Manufacturer getManufacturerAt(int position) {
            // Positions from the base count upward are the preloader row, so this returns null for
            // them.
            if (position < super.getCount()) {
                return getItem(position);
            }
            return null;
        }

        public void reset() {
            searchState = SearchAvailability.CanSearchStatus.CanSearchCan;
            offset = 0;
            // clear does not redraw here because automatic notify is off; the reply to the
            // following request triggers the redraw.
            clear();
            loadNextPage();
        }

        public void setSearchState(SearchAvailability.CanSearchStatus state) {
            searchState = state;
        }

        @Override
        public int getCount() {
            // one extra row for the loading cell while more pages may follow
            int addon = 0;
            // Every state except No, Searching included, shows the preloader row.
            if (searchState != SearchAvailability.CanSearchStatus.CanSearchNo) {
                addon = 1;
            }
            return super.getCount() + addon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = convertView;
            // The preloader row's position is equal to the number of real items.
            if (position == super.getCount()) {
                // The list recycles both kinds of row, so a recycled view is reused only if it
                // holds the expected view id; otherwise a new one is inflated.
                if (v == null || v.findViewById(R.id.preloader_cell) == null) {
                    v = inflater.inflate(R.layout.preloader_cell, parent, false);
                }
                return v;
            }
            if (v == null || v.findViewById(R.id.cell_title_check) == null) {
                v = inflater.inflate(R.layout.cell_title_check, parent, false);
            }
            TextView title = v.findViewById(R.id.Title);
            ImageView check = v.findViewById(R.id.Check);
            Manufacturer man = getItem(position);
            title.setText(man.getName());
            // The check mark shows only on the row whose id equals the preselected id; INVISIBLE
            // keeps its space so titles line up.
            if (man.getId().equals(manufacturerId)) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.INVISIBLE);
            }
            return v;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last row on screen is the last row of the list, which is the
            // preloader while paging goes on; an empty list is skipped. onScroll fires many times,
            // so repeated calls depend on loadNextPage's searchState check.
            if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                loadNextPage();
            }
        }
    }
    private ManufacturerAdapter adapter;
    private ManufacturerListener listener;

    /**
     * manufId is unboxed by putLong, so passing null throws NullPointerException.
     */
    public static ManufacturerListDialog newInstance(Long manufId) {
        ManufacturerListDialog dialog = new ManufacturerListDialog();
        Bundle args = new Bundle();
        args.putLong("MANUF_ID_KEY", manufId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Both onAttach overloads set the listener the same way, so the host activity must
            // implement ManufacturerListener or attaching fails.
            listener = (ManufacturerListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity that is gone.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ManufacturerListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Null here means the preloader row was tapped.
        Manufacturer manuf = adapter.getManufacturerAt(pos);
        if (manuf != null) {
            listener.onManufacturerChosen(manuf.getId(), manuf.getName());
            // The listener gets the id and name before the dialog is dismissed.
            requireDialog().dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_short_manuf_list, null);

        // newInstance always stores this key; getLong would return 0 if the key were missing.
        Long manufId = getArguments().getLong("MANUF_ID_KEY");

        // The adapter gets the application context, which it uses to inflate rows.
        adapter = new ManufacturerAdapter(App.getInstance().getApplicationContext(), manufId);
        ListView listView = (ListView)view.findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The adapter also receives scroll events, which drive loading of further pages.
        listView.setOnScrollListener(adapter);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {}
                }).create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // Styled in OnShow because an AlertDialog's buttons can only be looked up once the
                // dialog has been shown.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.alert_btn));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
            }
        });
        return dialog;
    }
}
