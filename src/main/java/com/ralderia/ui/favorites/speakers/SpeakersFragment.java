/*
 * Screen fragment for the favorite speakers list. Once the view exists it builds the adapter from
 * the tracker as unit formatter and the presenter as image loader, then attaches it to a vertical
 * list. New lists are stored in the view state and then given to the adapter. Pull-to-refresh asks
 * the presenter to reload, and tapping a row opens that speaker by id through the navigator.
 */
package com.ralderia.ui.favorites.speakers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model2.Driver;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.ralderia.app.R;

import java.util.List;

public class SpeakersFragment extends BaseFragment<SpeakersView, SpeakersPresenter, SpeakersViewState> implements SpeakersView {

    @BindView(R.id.ListView) RecyclerView rListView;
    @BindView(R.id.SwipeRefresh) SwipeRefreshLayout rSwipeRefresh;

    private SpeakersAdapter adapter;

    private void openSpeaker(Driver s) {
        Navigator.openSpeaker(getContext(), s.getId());
    }

    private void onRefresh()
    {
        // The swipe spinner is stopped at once instead of being kept until the reload ends.
        if (rSwipeRefresh.isRefreshing())
        {
            rSwipeRefresh.setRefreshing(false);
        }
        presenter.refresh();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_speakers, container, false);
    }

    @Override public void showSpeakers(List<Driver> speakers) {
        // Stored in the view state first so that a view attached again can replay the same list.
        viewState.setSpeakers(speakers);
        adapter.setSpeakers(speakers);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tracker is passed as the adapter's UnitFormatter, and the presenter as its
        // ListLoader for preview images.
        adapter = new SpeakersAdapter(tracker, presenter, this::openSpeaker);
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
        ((AppComponent)getAppComponent()).injectFavoriteSpeakers(this.presenter);
    }

    @Override public SpeakersPresenter createPresenter() {
        return new SpeakersPresenter();
    }

    @Override public SpeakersViewState createViewState() {
        return new SpeakersViewState();
    }
}
