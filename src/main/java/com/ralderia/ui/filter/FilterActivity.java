/*
 * Edits a SpeakerFilter in place: range seek bars set Fs, Vas, Qts and both power limits, and
 * tap-to-open checklists set the diameters, coil counts and coil resistances. The presenter is
 * built from the intent extras and owns the filter. Each showFilter call rebinds every control to
 * the filter it is given. Reset asks the presenter to clear the filter and redraw. Back and Up
 * both call presenter.apply before the base class closes the screen.
 */
package com.ralderia.ui.filter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.di.AppComponent;
import app.model2.SpeakerFilter;
import app.ui.base.AdBannerActivity;
import app.ui.base.ViewState;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;

import java.util.List;

/**
 * Filter of the driver lists: Fs, Vas, Qts, peak and RMS power ranges and the diameters, coil
 * counts and coil resistances to keep. Back (or Up) hands the filter to the caller.
 */
public class FilterActivity extends AdBannerActivity<FilterView, FilterPresenter, ViewState<FilterView>>
        implements FilterView {

    /**
     * Receives the new thumb positions as floats; the power ranges cast them to int.
     */
    private interface RangeListener {
        void onRange(float min, float max);
    }

    /**
     * Hands the presenter to the app component for injection.
     */
    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectFilter(presenter);
    }

    @Override
    public FilterPresenter createPresenter() {
        // The extras must be present. A missing filter arrives as null, and a missing manufacturer
        // id reads as 0.
        Bundle extras = getIntent().getExtras();
        // Navigator.openFilter always sends MANUFID_KEY and TAG_KEY; FILTER_KEY only when set.
        return new FilterPresenter((SpeakerFilter) extras.getSerializable("FILTER_KEY"),
                extras.getLong("MANUFID_KEY"), extras.getInt("TAG_KEY"));
    }

    @Override
    public ViewState<FilterView> createViewState() {
        return new ViewState<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setTitle(R.string.filter);
    }

    /**
     * lo and hi are the bar's limits, min and max its thumbs. With whole false, a span under 5
     * gets two decimals: Qts limits 0.2 to 1.5 show "%.2f", while Fs limits 20 to 200 show "%.1f".
     */
    private void bindRange(int barId, int minId, int maxId, float lo, float hi, float min, float max, boolean whole,
                           RangeListener listener) {
        CrystalRangeSeekbar bar = findViewById(barId);
        TextView minOut = findViewById(minId);
        TextView maxOut = findViewById(maxId);
        String format = whole ? "%.0f" : hi - lo < 5 ? "%.2f" : "%.1f";
        // Clears the listener from an earlier showFilter, which still writes to the filter object
        // it was bound with.
        bar.setOnRangeSeekbarChangeListener(null);
        bar.setMinValue(lo).setMaxValue(hi).setMinStartValue(min).setMaxStartValue(max).apply();
        minOut.setText(TextHelper.formatUs(format, min));
        maxOut.setText(TextHelper.formatUs(format, max));
        // Attached after apply() so that placing the thumbs writes nothing back.
        bar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            listener.onRange(minValue.floatValue(), maxValue.floatValue());
            // The labels reuse the format chosen above, so they keep the same decimals while
            // dragging.
            minOut.setText(TextHelper.formatUs(format, minValue.floatValue()));
            maxOut.setText(TextHelper.formatUs(format, maxValue.floatValue()));
        });
    }

    /**
     * selected is the filter's own list, and the dialog edits it directly.
     */
    private <T> void bindChoice(int labelId, int titleRes, List<T> allowed, List<T> selected) {
        TextView label = findViewById(labelId);
        String title = getString(titleRes);
        // With diameters 10 and 12 chosen, the label reads "<title> (10, 12)"; with none chosen,
        // it shows the title alone.
        label.setText(selected.isEmpty() ? title : TextHelper.formatUs("%s (%s)", title, android.text.TextUtils.join(", ", selected)));
        label.setOnClickListener(v -> {
            // The checked states are rebuilt on every open from selected, so they match the list
            // even after a reset.
            String[] names = new String[allowed.size()];
            boolean[] checked = new boolean[allowed.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(allowed.get(i));
                checked[i] = selected.contains(allowed.get(i));
            }
            // An empty selection means any value, as in SpeakerFilter.
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                        // Each toggle changes the list at once, so a dialog closed without OK
                        // keeps its edits.
                        if (isChecked) selected.add(allowed.get(which));
                        else selected.remove(allowed.get(which));
                    })
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> showFilter(presenter.getFilter()))
                    .show();
        });
    }

    @Override
    public void showFilter(SpeakerFilter f) {
        // Nothing is drawn until the presenter has a filter.
        if (f == null) return;
        bindRange(R.id.FSRange, R.id.FSMinOut, R.id.FSMaxOut, f.getFsMinLimit(), f.getFsMaxLimit(), f.fsMin, f.fsMax, false,
                (min, max) -> { f.fsMin = min; f.fsMax = max; });
        bindRange(R.id.VASRange, R.id.VASMinOut, R.id.VASMaxOut, f.getVasMinLimit(), f.getVasMaxLimit(), f.vasMin, f.vasMax, false,
                (min, max) -> { f.vasMin = min; f.vasMax = max; });
        bindRange(R.id.QTSRange, R.id.QTSMinOut, R.id.QTSMaxOut, f.getQtsMinLimit(), f.getQtsMaxLimit(), f.qtsMin, f.qtsMax, false,
                (min, max) -> { f.qtsMin = min; f.qtsMax = max; });
        // Power thumbs are cast, not rounded, so 150.7 is stored as 150.
        bindRange(R.id.MaxPWRRange, R.id.PeekMinOut, R.id.PeekMaxOut, f.getMaxPowerMinLimit(), f.getMaxPowerMaxLimit(), f.maxPowerMin, f.maxPowerMax, true,
                (min, max) -> { f.maxPowerMin = (int) min; f.maxPowerMax = (int) max; });
        bindRange(R.id.RMSPWRRange, R.id.RMSMinOut, R.id.RMSMaxOut, f.getRmsPowerMinLimit(), f.getRmsPowerMaxLimit(), f.rmsPowerMin, f.rmsPowerMax, true,
                (min, max) -> { f.rmsPowerMin = (int) min; f.rmsPowerMax = (int) max; });
        bindChoice(R.id.DiamsLab, R.string.diams, f.getAllowedDiameters(), f.diameters);
        bindChoice(R.id.CoilsNumLab, R.string.coils_num, f.getAllowedCoilCounts(), f.coilCounts);
        bindChoice(R.id.CoilsReLab, R.string.coils_res, f.getAllowedCoilResistances(), f.coilResistances);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter clears the filter and calls showFilter again.
        if (item.getItemId() == R.id.Reset) {
            presenter.reset();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen in the base class without onBackPressed.
            presenter.apply();
        }
        // Up still reaches the base class, which closes the screen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // apply runs first, while the activity is still open, and sends the filter back.
        presenter.apply();
        super.onBackPressed();
    }
}
