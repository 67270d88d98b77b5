/*
 * Shows favorites in two tabs backed by a ViewPager, with ad banner handling inherited from
 * AdBannerActivity. onCreate sets the layout, which triggers onContentChanged to attach the tabs
 * and the adapter.
 */
package com.ralderia.ui.favorites;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.di.AppComponent;
import app.ui.base.AdBannerActivity;
import app.ui.base.AdsView;

import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.R;

public class FavoritesActivity extends AdBannerActivity<AdsView, FavoritesPresenter, FavoritesModel> implements AdsView {

    @BindView(R.id.Tabs)
    TabLayout rTabs;

    @BindView(R.id.TabsContainer)
    ViewPager rTabsContainer;


    /**
     * Hands the presenter to the app component for injection.
     */
    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectFavorites(presenter);
    }

    @Override
    public FavoritesPresenter createPresenter() { return new FavoritesPresenter(); }

    @Override
    public FavoritesModel createViewState() { return new FavoritesModel(); }

    /**
     * Called by the framework when setContentView replaces the content; the tabs are linked before
     * the adapter is set, and TabLayout fills itself in when the pager's adapter changes.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        rTabs.setupWithViewPager(rTabsContainer);
        rTabsContainer.setAdapter(new FavoritesPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
    }

}
