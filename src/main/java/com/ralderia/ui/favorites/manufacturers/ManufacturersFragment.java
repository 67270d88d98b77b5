/*
 * Screen fragment for the favorite manufacturers list. Once the view exists it builds the adapter,
 * using the presenter as the adapter's image loader, and attaches it to a vertical list. New lists
 * from the presenter are stored in the view state first and then given to the adapter.
 * Pull-to-refresh asks the presenter to reload, and tapping a row opens that manufacturer's
 * speakers through the navigator.
 */
package com.ralderia.ui.favorites.manufacturers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model2.Manufacturer;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.ralderia.app.R;

import java.util.List;

public class ManufacturersFragment extends BaseFragment<ManufacturersView, ManufacturersPresenter, ManufacturersViewState> implements ManufacturersView {

    @BindView(R.id.ListView) RecyclerView rListView;
    @BindView(R.id.SwipeRefresh) SwipeRefreshLayout rSwipeRefresh;

    private ManufacturersAdapter adapter;

    private void openManufacturer(Manufacturer m) {
        Navigator.openSpeakers(getActivity(), m.getId(), null);
    }

    /**
     * The swipe spinner is stopped at once rather than kept until the reload ends.
     */
    private void onRefresh() {
        if (rSwipeRefresh.isRefreshing()) {
            rSwipeRefresh.setRefreshing(false);
        }
        presenter.refresh();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_manufacturers, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter serves as the adapter's ListLoader for row icons, and setLoadingListener
        // gives the adapter to the base fragment.
        adapter = new ManufacturersAdapter(presenter, this::openManufacturer);
        setLoadingListener(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        rListView.setLayoutManager(layoutManager);
        rListView.setAdapter(adapter);
        
        rSwipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Fills the presenter's repository, data source and sync fields, which its load methods
     * dereference.
     */
    @Override public void initialize() {
        ((AppComponent)getAppComponent()).injectFavoriteManufacturers(this.presenter);
    }

    @Override public void showManufacturers(List<Manufacturer> manufacturers) {
        // Saved in the view state before the adapter so that a view attached again later can be
        // given the same list.
        viewState.setManufacturers(manufacturers);
        adapter.setManufacturers(manufacturers);
    }

    @Override public ManufacturersPresenter createPresenter() {
        return new ManufacturersPresenter();
    }

    @Override public ManufacturersViewState createViewState() {
        return new ManufacturersViewState();
    }
}
