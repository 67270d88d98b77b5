/*
 * Pages through the drivers that BoxFinderSettings.observeEnclosures returns for the current
 * settings. Each page is appended to the drivers list and to the adapter's titles in the same
 * order, so a row's position is also its index in drivers. Scrolling to the last row asks for the
 * next page, and the loading and hasMore flags allow one request at a time and stop after a short
 * page. The short card reports back through the listener methods: open the driver, set it into the
 * injected resultsHeader, or build a separate project for the graphs screen.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import api.client.ApiException;
import api.client.BoxFinderSettings;
import api.client.EnclosureType;
import app.binding2.NoOpPreferences;
import app.di.AppComponent;
import app.enclosure.ui.EnclosureException;
import app.enclosure.ui.EnclosureViewModel;
import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.PlotView;
import app.measure.ViewMeasures;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.navigation.Navigator;
import app.numeric.TypeMappers;

import com.ralderia.app.App;
import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Drivers found for the box and the filters set up in FindVolumeActivity, 20 per page. A row opens
 * the driver's short card, which can open the driver, put it into the current project or show its
 * graphs.
 */
public class ResultsActivity extends BaseScreenActivity implements SpeakerShortFragment.SpeakerActionListener {

    /**
     * Filled in through injectResultsActivity in onCreate, and onChooseSpeaker writes the chosen
     * driver into it.
     */
    PassiveSnapshot resultsHeader;
    ViewMeasures resultsPanel;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept in step with the adapter rows: index i here is the driver of row i, which openDriver
     * relies on.
     */
    private final List<Driver> drivers = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView emptyText;
    private View progress;
    /**
     * True while a page request is in flight, and it blocks the further requests that repeated
     * scroll callbacks would start.
     */
    private boolean loading = false;
    /**
     * Turns false after a short page, and reload sets it back to true.
     */
    private boolean hasMore = true;

    private String rowTitle(Driver driver) {
        return TextHelper.formatUs("%s %s, %d\"", driver.getManufName(), driver.getName(), driver.getDiam());
    }

    private void onPageLoaded(ArrayList<Driver> page) {
        loading = false;
        progress.setVisibility(View.GONE);
        // A short page is the last one.
        hasMore = page.size() == 20;
        drivers.addAll(page);
        for (Driver driver : page) adapter.add(rowTitle(driver));
        // Shown only when no page has brought any driver, so once rows exist, a later empty page
        // leaves it hidden.
        emptyText.setVisibility(drivers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onLoadError(Throwable error) {
        loading = false;
        progress.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        // The message is the API error's localized text for an ApiException, otherwise the
        // exception's message, and otherwise its toString.
        UiHelper.showErrorToast(this, error instanceof ApiException ? ((ApiException) error).getError().getLocalizedMessage(this)
                : error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG);
    }

    private void loadNextPage() {
        // This guard also stops scroll events that fire while a page is in flight or after the
        // last page.
        if (loading || !hasMore) return;
        loading = true;
        progress.setVisibility(View.VISIBLE);
        // The offset is the count already held, so the third page asks for 20 rows from offset 40.
        disposables.add(BoxFinderSettings.getInstance().observeEnclosures(drivers.size(), 20)
                .subscribe(this::onPageLoaded, this::onLoadError));
    }

    private void reload() {
        // Disposing pending requests first keeps a late page from the old run from landing in the
        // cleared list.
        disposables.clear();
        loading = false;
        hasMore = true;
        drivers.clear();
        adapter.clear();
        loadNextPage();
    }

    private void openDriver(int position) {
        Driver driver = drivers.get(position);
        // The card gets the vent area and box type as BoxFinderSettings holds them at the moment
        // of the tap.
        SpeakerShortFragment.newInstance(driver, BoxFinderSettings.getInstance().calcVentArea(),
                BoxFinderSettings.getInstance().getBoxType()).show(getSupportFragmentManager(), "SPEAKER_SHORT");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) App.getInstance().getComponent()).injectResultsActivity(this);
        setContentView(R.layout.activity_findvol_results);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.ListView);
        emptyText = findViewById(R.id.EmptyText);
        progress = findViewById(R.id.Preloader);

        // Starts empty, and rows are added only through onPageLoaded, one title per driver.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openDriver(position));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for when the last row comes into view.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) loadNextPage();
            }
        });

        // Starts the first page with the flags and lists reset.
        reload();
    }


    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onShowMore(Driver speaker) {
        // Opens the driver's own screen by id and leaves this list open behind it.
        Navigator.openSpeaker(this, speaker.getId());
    }

    @Override
    public void onChooseSpeaker(Driver speaker) {
        // Sets the chosen driver at level 0 of the injected resultsHeader, then closes the results
        // screen.
        resultsHeader.setLevel(speaker, 0);
        finish();
    }

    @Override
    public void onShowGraphs(Driver speaker) {
        // The driver is drawn in the box that the search asked for, in a project of its own (the
        // graphs screen draws the graphs a given project carries); the current design keeps its driver.
        BoxFinderSettings settings = BoxFinderSettings.getInstance();
        EnclosureViewModel found = new EnclosureViewModel(new NoOpPreferences(), null, null, null, 14, null);
        found.setLevel(speaker, 0);
        // Preset 0 holds the box whose display mode, volumes and tuning are set below from the
        // search settings.
        PlotView box = found.getPresets().get(0).getBoxOptions();
        // The box type stored for the search is mapped to the model's connection type.
        box.getDisplayMode().onNext(TypeMappers.toConnectionType(settings.getBoxType()));
        box.getThresholds()[0].onNext((double) settings.calcSpaceVolume());
        // Tuning and rear volume as the search sent them for its mode (the calc values are 0 outside Ready); where it sent
        // none, the found driver's own box, as its card shows it.
        boolean volume = settings.getChoiceType() == BoxFinderSettings.ChoiceType.Volume;
        // Example: in Volume mode with considerFb 1 and considerFbType 0, the user's own fb0 is
        // taken, and in every other case the value from calcVentVelocity is used.
        float fb0 = volume && settings.getConsiderFb() == 1 && settings.getConsiderFbType() == 0 ? settings.getFb0() : settings.calcVentVelocity();
        // Likewise, the stored vb1 is used only in Volume mode for a BP4 box with a nonzero
        // bpVolumeType, and otherwise calcBp4Volume is used.
        float vb1 = volume && settings.getBoxType() == EnclosureType.AEBoxEnclosureBP4 && settings.getBpVolumeType() != 0 ? settings.getVb1() : settings.calcBp4Volume();
        box.getThresholds()[1].onNext((double) (vb1 == 0 ? speaker.getBoxOut().vb1 : vb1));
        box.getDeltas()[0].onNext((double) (fb0 == 0 ? speaker.getBoxOut().fb0 : fb0));
        try {
            // If saveGraph throws, its message goes into a toast and the method returns before any
            // project is built or opened.
            box.saveGraph(0);
        } catch (EnclosureException e) {
            UiHelper.showErrorToast(this, getString(R.string.findvol_not_all_errors, e.getMessage()), Toast.LENGTH_LONG);
            return;
        }
        // A new project receives the model's state through writeTo and is opened on the graphs
        // screen at index 0.
        SpeakerProject project = new SpeakerProject();
        found.writeTo(project);
        Navigator.openGraphs(this, project, 0);
    }
}
