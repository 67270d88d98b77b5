/*
 * Edits the box finder filters directly in the shared BoxFinderSettings object, and the widgets
 * only mirror it. showFilters copies the settings into every widget on each resume and after a
 * reset or a diameter change. saveInputs copies the text fields and check boxes back on pause and
 * before any step that redraws the fields or leaves the screen. The option lists loaded through
 * observeSearchResults feed the diameter dialog, the manufacturers screen and the peak power
 * hints, and the chosen diameter comes back through onVolumeSelected.
 */
package com.ralderia.app.findvolume;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import api.client.BoxFinderSettings;
import app.model2.Driver;
import app.model2.Manufacturer;

import com.ralderia.app.App;
import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.tuples.Tuple2;
import com.ralderia.classes.tuples.Tuple3;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Driver filters of the box finder, kept in BoxFinderSettings: diameter, manufacturers, peak power
 * range, mounting depth, production status and favourites only. The search results use them.
 */
public class FilterActivity extends BaseScreenActivity implements DiameterDialog.VolumeSelectListener {

    /**
     * Holds the filter-options subscription so onDestroy can end it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both option lists stay empty until onFiltersLoaded replaces them, and they stay empty after
     * a load error, so opening either picker early hands it an empty list.
     */
    private List<Manufacturer> manufacturers = new ArrayList<>();
    private List<Integer> diameters = new ArrayList<>();
    private TextView diamOut;
    private TextView manufsOut;
    private EditText powerMin;
    private EditText powerMax;
    private EditText maxDepth;
    private CheckBox fromFavor;
    private CheckBox produced;
    private CheckBox discontinued;

    private static String numberOrEmpty(float value) {
        // 0 stands for "no limit" and is shown as an empty field.
        return value == 0f ? "" : TextHelper.formatPreferredTwoDecimals(value);
    }

    /**
     * An empty field or text that is not a number, such as "" or "12a", gives 0, the same value
     * that numberOrEmpty turns back into an empty field.
     */
    private static float parse(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private void onFiltersLoaded(Tuple3<List<Manufacturer>, List<Integer>, Tuple2<Integer, Integer>> filters) {
        manufacturers = filters.getFirst();
        diameters = filters.getSecond();
        // The two numbers of the third element become the hints of the power fields, which show
        // only while a field is empty, so a typed limit hides its hint.
        powerMin.setHint(String.valueOf(filters.getThird().getFirst()));
        powerMax.setHint(String.valueOf(filters.getThird().getSecond()));
    }

    private void showFilters() {
        BoxFinderSettings settings = BoxFinderSettings.getInstance();
        // A diameter of 0 shows the all label, and 12 shows as 12" in US number format.
        diamOut.setText(settings.getFilterDiam() == 0 ? getString(R.string.all) : TextHelper.formatUs("%d\"", settings.getFilterDiam()));
        int manufCount = settings.getFilterManufacturers().size();
        manufsOut.setText(manufCount == 0 ? getString(R.string.all) : String.valueOf(manufCount));
        powerMin.setText(numberOrEmpty(settings.getFilterPowerMin()));
        powerMax.setText(numberOrEmpty(settings.getFilterPowerMax()));
        maxDepth.setText(numberOrEmpty(settings.getDisplayFilterMaxDepth()));
        // The favourites flag is an int: only 1 ticks the box, and any other value leaves it
        // clear.
        fromFavor.setChecked(settings.getFilterFromFavor() == 1);
        // Each status box is ticked only if its code is in the stored list, so an empty list
        // leaves both boxes clear.
        produced.setChecked(settings.getFilterStatuses().contains(Driver.ManufStatus.Produced.getCode()));
        discontinued.setChecked(settings.getFilterStatuses().contains(Driver.ManufStatus.Discontinued.getCode()));
    }

    private void saveInputs() {
        BoxFinderSettings settings = BoxFinderSettings.getInstance();
        // The power limits are stored as whole numbers: the cast drops the fraction, so a typed
        // 150.9 becomes 150, and showFilters later shows the truncated value.
        settings.setFilterPowerMin((int) parse(powerMin));
        settings.setFilterPowerMax((int) parse(powerMax));
        // The depth keeps its fraction, unlike the power limits.
        settings.setFilterMaxDepth(parse(maxDepth));
        settings.setFilterFromFavor(fromFavor.isChecked() ? 1 : 0);
        // No status ticked means any status.
        List<Integer> statuses = new ArrayList<>(2);
        if (produced.isChecked()) statuses.add(Driver.ManufStatus.Produced.getCode());
        if (discontinued.isChecked()) statuses.add(Driver.ManufStatus.Discontinued.getCode());
        settings.setFilterStatuses(statuses);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findvol_filter);
        getSupportActionBar().setTitle(R.string.filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        diamOut = findViewById(R.id.DiamOut);
        manufsOut = findViewById(R.id.ManufsOut);
        powerMin = findViewById(R.id.InputPowerMin);
        powerMax = findViewById(R.id.InputPowerMax);
        maxDepth = findViewById(R.id.InputMaxDepth);
        fromFavor = findViewById(R.id.FromFavor);
        produced = findViewById(R.id.Produced);
        discontinued = findViewById(R.id.Discontinued);

        setTextOrHint(R.id.LabelMaxDepth, App.getInstance().lengthLabel(getString(R.string.mount_depth)));

        // The dialog gets the loaded diameters and the current choice, and its pick comes back
        // through onVolumeSelected.
        findViewById(R.id.DiamBlock).setOnClickListener(v ->
                DiameterDialog.newInstance(diameters, BoxFinderSettings.getInstance().getFilterDiam())
                        .show(getSupportFragmentManager(), "DIAMS"));
        findViewById(R.id.ManufsBlock).setOnClickListener(v -> {
            // Typed values are stored before the manufacturers screen starts, and onResume reads
            // that screen's choice back when this one returns.
            saveInputs();
            Intent intent = new Intent(this, ManufacturersActivity.class);
            // Wrapped in an ArrayList so putExtra accepts it as a Serializable, since the field is
            // declared as a plain List.
            intent.putExtra("MANUFS_LIST_KEY", new ArrayList<>(manufacturers));
            startActivity(intent);
        });
        findViewById(R.id.ResetBtn).setOnClickListener(v -> {
            // Typed but unsaved values are dropped as well, because showFilters then rewrites
            // every widget from the reset settings.
            BoxFinderSettings.getInstance().resetFilters();
            showFilters();
        });

        // A failed load only shows a toast, and the option lists and hints keep their earlier
        // values.
        disposables.add(BoxFinderSettings.getInstance().observeSearchResults()
                .subscribe(this::onFiltersLoaded, error ->
                        Toast.makeText(this, R.string.find_filters_load_error, Toast.LENGTH_LONG).show()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the manufacturers list, which stores its choice itself.
        showFilters();
    }

    @Override
    protected void onPause() {
        // Leaving the screen in any way, including back, writes the current fields and boxes into
        // the settings.
        saveInputs();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onVolumeSelected(Integer diam) {
        // Saved first because showFilters below overwrites every field from the settings, so
        // without this step any text typed before the dialog opened would be lost.
        saveInputs();
        BoxFinderSettings.getInstance().setFilterDiam(diam);
        showFilters();
    }
}
