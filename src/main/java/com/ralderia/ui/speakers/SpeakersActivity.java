/*
 * Shows one manufacturer's speakers. createPresenter builds a SpeakersScreen from the intent
 * extras, and that presenter drives this view through SpeakersView, sending the filter, the
 * loading state, the header and the list. onCreate sets the layout, and the platform then calls
 * onContentChanged from setContentView, which binds the header views and the list adapter that
 * those callbacks use. The Filter menu item hands on the filter the presenter last sent.
 */
package com.ralderia.ui.speakers;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.Speaker;
import app.model2.SpeakerFilter;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.ui.favorites.speakers.SpeakersAdapter;

import java.util.List;

/**
 * Speakers of one manufacturer, opened from the manufacturers list and the favourites. The header
 * opens the manufacturer's page, Filter narrows the list, New driver suggests one of this manufacturer
 * and a row opens the speaker.
 */
public class SpeakersActivity extends AdBannerActivity<SpeakersView, SpeakersScreen, SpeakersPresenter>
        implements SpeakersView {

    private SpeakersAdapter adapter;
    private TextView rTitle;
    private TextView rInfo;
    /**
     * Holds the filter from showSpeakerDetails; null until the first load and whenever the
     * presenter's filter is null.
     */
    private SpeakerFilter filter;

    private void openSpeaker(Driver speaker) {
        Navigator.openSpeaker(this, speaker.getId());
    }

    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectSpeakers(presenter);
    }

    @Override
    public SpeakersScreen createPresenter() {
        // A missing id reads as 0, the default of getLong, and a missing filter reads as null.
        Bundle extras = getIntent().getExtras();
        // Navigator.openSpeakers puts the id under "Manuf" and the filter, if any, under "FILTER_KEY".
        return new SpeakersScreen(extras.getLong("Manuf"), (SpeakerFilter) extras.getSerializable("FILTER_KEY"));
    }

    @Override
    public SpeakersPresenter createViewState() {
        return new SpeakersPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        rTitle = findViewById(R.id.Title);
        rInfo = findViewById(R.id.Info);
        // Uses the presenter's id rather than the loaded header, so it does not wait for the
        // header.
        findViewById(R.id.Header).setOnClickListener(v -> Navigator.openManufacturer(this, presenter.getManufId()));

        adapter = new SpeakersAdapter(tracker, presenter, this::openSpeaker);
        setLoadingListener(adapter);
        RecyclerView list = findViewById(R.id.List);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.speakers, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Filter) {
            // The filter screen posts its result back under code 200, which SpeakersScreen reads.
            Navigator.openFilter(this, filter, presenter.getManufId(), 200);
        } else if (item.getItemId() == R.id.AddSpeaker) {
            // A new driver starts under this list's manufacturer; it needs a login, as editing does.
            if (nonPersonalizedAds) {
                // Runs only while nonPersonalizedAds is true and prefills the manufacturer's id
                // and whatever the title view shows, which showHeader sets; otherwise the default
                // alert appears.
                Speaker speaker = new Speaker();
                speaker.setManufId(presenter.getManufId());
                speaker.setManufName(rTitle.getText().toString());
                Navigator.openEditSpeaker(this, null, speaker);
            } else {
                AlertUtils.showDefaultAlert(this);
            }
        }
        // Every item also goes on to the base class, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showHeader(Manufacturer header) {
        // The header is stored before the null check, so a null header is kept too while the views
        // keep their old text.
        viewState.setHeader(header);
        if (header == null) return;
        setTitle(header.getName());
        rTitle.setText(header.getName());
        // The count both picks the plural form and fills it in; for example, 12 speakers gives
        // English's other form with 12.
        rInfo.setText(getResources().getQuantityString(R.plurals.found_speakers,
                (int) header.getSpeakersCount(), (int) header.getSpeakersCount()));
    }

    @Override
    public void showSpeakers(List<Driver> speakers) {
        // Rows open a speaker by its id through openSpeaker.
        viewState.setSpeakers(speakers);
        adapter.setSpeakers(speakers);
    }

    @Override
    public void showSpeakerDetails(SpeakerFilter speakerFilter) {
        filter = speakerFilter;
    }
}
