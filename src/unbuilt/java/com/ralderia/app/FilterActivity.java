/*
 * Lets the user narrow a search by dragging five range seekbars and by opening
 * FilterExtendActivity to pick diameters, coil counts and coil resistances. A SearchFilter arrives
 * in the launching intent. When it is absent or has no bounds, Api.loadFilter fetches one for the
 * manufacturer id while a preloader covers the content, and any selection already present is
 * copied onto it. updateFilterViews pushes the filter's bounds and selection into the views and
 * wires listeners that write changes back into the same object. The static current field routes
 * listener and callback work to the live instance, and returnResult hands the edited filter back
 * to the caller on back or up.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ralderia.data.ApiError;
import com.ralderia.data.ResultCallback2;
import com.ralderia.data.RangeUtils;
import com.ralderia.data.SearchFilter;
import com.ralderia.data.Api;
import com.ralderia.classes.Formatter;

/**
 * Listeners and callbacks below act on whichever instance `current` points to, not on their
 * enclosing instance. They do nothing while it is null, that is from onSaveInstanceState until the
 * next onResume, except that a filter loaded meanwhile is kept for onResume to show.
 */
public class FilterActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Set in onCreate and onResume and cleared in onSaveInstanceState; onDestroy clears it only
     * when it still points to the instance being destroyed.
     */
    static private FilterActivity current = null;

    // Views
    private TextView diamsLab;
    /**
     * These output and label views are looked up again on every updateFilterViews call that has a
     * filter, so they stay null before the first such call; the seekbar listeners reach them
     * through current.
     */
    private TextView fsLabel;
    private TextView fsMinOut;
    private TextView fsMaxOut;
    private TextView vasLab;
    private TextView vasMinOut;
    private TextView vasMaxOut;
    private TextView qtsMinOut;
    private TextView qtsMaxOut;
    private TextView peekMinOut;
    private TextView peekMaxOut;
    private TextView rmsMinOut;
    private TextView rmsMaxOut;

    private TextView coilsNumLab;
    private TextView coilsReLab;

    /**
     * Filled by FilterActivity_ViewBinding when ButterKnife.bind runs in onCreate; setLoading
     * toggles these two, so it must not be called before that bind.
     */
    @BindView(R.id.MainContent)
    View rMainContent;

    @BindView(R.id.Preloader)
    View rPreloader;

    // Filters
    private CrystalRangeSeekbar fsRange;
    private CrystalRangeSeekbar vasRange;
    private CrystalRangeSeekbar qtsRange;

    private CrystalRangeSeekbar maxPwrRange;
    private CrystalRangeSeekbar rmsPwrRange;

    // Properties
    private Long manufId;
    /**
     * The filter being edited; listeners, the reset button and FilterExtendActivity results all
     * change or replace this object, and returnResult and onSaveInstanceState pass it on as it
     * stands.
     */
    private SearchFilter filter = null;
    /**
     * A filter that finished loading while current was null; onResume copies the present selection
     * into it and makes it the edited filter.
     */
    private SearchFilter loadedFilter = null;

    /**
     * Устанавливает результат активити с текущим фильтром
     */
    private void returnResult()
    {
        // The filter goes under FILTER_KEY and is left out when null; the result code is
        // RESULT_CANCELED on every path, so the filter travels only in the extras.
        Bundle bundle = new Bundle();
        if (filter != null)
            bundle.putSerializable("FILTER_KEY", filter);

        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        setResult(RESULT_CANCELED, returnIntent);
    }

    /**
     * Заполняет вьюшки значениями
     */
    public void updateFilterViews()
    {
        // Without a filter, for example while the load is pending, nothing is touched. Each call
        // re-finds the views, re-applies bounds and start values and replaces each seekbar's
        // listener, so calling it again after a reset or reload leaves one listener per bar.
        if (filter != null)
        {
            // Labels
            diamsLab = (TextView)findViewById(R.id.DiamsLab);
            fsLabel = (TextView)findViewById(R.id.FSLab);
            fsMinOut = (TextView)findViewById(R.id.FSMinOut);
            fsMaxOut = (TextView)findViewById(R.id.FSMaxOut);
            vasLab = (TextView)findViewById(R.id.VASLab);
            vasMinOut = (TextView)findViewById(R.id.VASMinOut);
            vasMaxOut = (TextView)findViewById(R.id.VASMaxOut);
            qtsMinOut = (TextView)findViewById(R.id.QTSMinOut);
            qtsMaxOut = (TextView)findViewById(R.id.QTSMaxOut);
            peekMinOut = (TextView)findViewById(R.id.PeekMinOut);
            peekMaxOut = (TextView)findViewById(R.id.PeekMaxOut);
            rmsMinOut = (TextView)findViewById(R.id.RMSMinOut);
            rmsMaxOut = (TextView)findViewById(R.id.RMSMaxOut);

            coilsNumLab = (TextView)findViewById(R.id.CoilsNumLab);
            coilsReLab = (TextView)findViewById(R.id.CoilsReLab);

            // Seekbars
            fsRange = (CrystalRangeSeekbar)findViewById(R.id.FSRange);
            vasRange = (CrystalRangeSeekbar)findViewById(R.id.VASRange);
            qtsRange = (CrystalRangeSeekbar)findViewById(R.id.QTSRange);

            maxPwrRange = (CrystalRangeSeekbar)findViewById(R.id.MaxPWRRange);
            rmsPwrRange = (CrystalRangeSeekbar)findViewById(R.id.RMSPWRRange);

            // FS
            if (RangeUtils.isRange(filter.getFsLowerBound(), filter.getFsUpperBound()))
            {
                fsLabel.setText(App.getInstance().frequencyLabel("FS"));
                fsRange.setMinValue(filter.getFsLowerBound());
                // The stored selection is mapped into seekbar units by toSeekbarValue; the
                // listener maps back with fromSeekbarValue using the same bounds and 6.0F, so edit
                // those arguments together.
                fsRange.setMinStartValue(RangeUtils.toSeekbarValue(filter.fsMin, filter.getFsLowerBound(), filter.getFsUpperBound(), 6.0F));
                fsRange.setMaxValue(filter.getFsUpperBound());
                fsRange.setMaxStartValue(RangeUtils.toSeekbarValue(filter.fsMax, filter.getFsLowerBound(), filter.getFsUpperBound(), 6.0F));
                fsRange.apply();

                fsRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener()
                {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue)
                    {
                        // The listener works on current rather than the instance that built it, so
                        // after a recreation it writes into the live activity's filter.
                        if (current != null)
                        {
                            // Both ends are recomputed on every callback, whichever thumb moved,
                            // and the output labels show the converted values rather than raw
                            // seekbar units.
                            current.filter.fsMin = RangeUtils.fromSeekbarValue(minValue.floatValue(), current.filter.getFsLowerBound(), current.filter.getFsUpperBound(), 6.0F);
                            current.filter.fsMax = RangeUtils.fromSeekbarValue(maxValue.floatValue(), current.filter.getFsLowerBound(), current.filter.getFsUpperBound(), 6.0F);

                            current.fsMinOut.setText(Formatter.formatFs(current.filter.fsMin));
                            current.fsMaxOut.setText(Formatter.formatFs(current.filter.fsMax));
                        }
                    }
                });
            }

            // VAS
            if (RangeUtils.isRange(filter.getVasLowerBound(), filter.getVasUpperBound()))
            {
                vasLab.setText(App.getInstance().volumeLabel("VAS"));
                vasRange.setMinValue(filter.getVasLowerBound());
                // VAS follows the FS pattern, with 10.0F as the shared last argument in both
                // conversions.
                vasRange.setMinStartValue(RangeUtils.toSeekbarValue(filter.vasMin, filter.getVasLowerBound(), filter.getVasUpperBound(), 10.0F));
                vasRange.setMaxValue(filter.getVasUpperBound());
                vasRange.setMaxStartValue(RangeUtils.toSeekbarValue(filter.vasMax, filter.getVasLowerBound(), filter.getVasUpperBound(), 10.0F));
                vasRange.apply();

                vasRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener()
                {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue)
                    {
                        if (current != null)
                        {
                            current.filter.vasMin = RangeUtils.fromSeekbarValue(minValue.floatValue(), current.filter.getVasLowerBound(), current.filter.getVasUpperBound(), 10.0F);
                            current.filter.vasMax = RangeUtils.fromSeekbarValue(maxValue.floatValue(), current.filter.getVasLowerBound(), current.filter.getVasUpperBound(), 10.0F);

                            current.vasMinOut.setText(Formatter.formatVas(current.filter.vasMin));
                            current.vasMaxOut.setText(Formatter.formatVas(current.filter.vasMax));
                        }
                    }
                });
            }

            // QTS
            if (RangeUtils.isRange(filter.getQtsLowerBound(), filter.getQtsUpperBound()))
            {
                qtsRange.setMinValue(filter.getQtsLowerBound());
                // QTS has no label update and uses 0.05F in both directions.
                qtsRange.setMinStartValue(RangeUtils.toSeekbarValue(filter.qtsMin, filter.getQtsLowerBound(), filter.getQtsUpperBound(), 0.05F));
                qtsRange.setMaxValue(filter.getQtsUpperBound());
                qtsRange.setMaxStartValue(RangeUtils.toSeekbarValue(filter.qtsMax, filter.getQtsLowerBound(), filter.getQtsUpperBound(), 0.05F));
                qtsRange.apply();

                qtsRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener()
                {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue)
                    {
                        if (current != null)
                        {
                            current.filter.qtsMin = RangeUtils.fromSeekbarValue(minValue.floatValue(), current.filter.getQtsLowerBound(), current.filter.getQtsUpperBound(), 0.05F);
                            current.filter.qtsMax = RangeUtils.fromSeekbarValue(maxValue.floatValue(), current.filter.getQtsLowerBound(), current.filter.getQtsUpperBound(), 0.05F);

                            current.qtsMinOut.setText(Formatter.formatQts(current.filter.qtsMin));
                            current.qtsMaxOut.setText(Formatter.formatQts(current.filter.qtsMax));
                        }
                    }
                });
            }

            // PEEK POWER
            if (filter.getPeakPowerLowerBound() != filter.getPeakPowerUpperBound())
            {
                maxPwrRange.setMinValue(filter.getPeakPowerLowerBound());
                maxPwrRange.setMinStartValue(RangeUtils.toSeekbarValue(filter.peakPowerMin, filter.getPeakPowerLowerBound(), filter.getPeakPowerUpperBound(), 100.0F));
                maxPwrRange.setMaxValue(filter.getPeakPowerUpperBound());
                maxPwrRange.setMaxStartValue(RangeUtils.toSeekbarValue(filter.peakPowerMax, filter.getPeakPowerLowerBound(), filter.getPeakPowerUpperBound(), 100.0F));
                maxPwrRange.apply();

                maxPwrRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener()
                {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue)
                    {
                        if (current != null)
                        {
                            // The thumb value is truncated with intValue before conversion and the
                            // result is cast to int, so a converted 349.7 is stored as 349.
                            current.filter.peakPowerMin = (int)RangeUtils.fromSeekbarValue(minValue.intValue(), current.filter.getPeakPowerLowerBound(), current.filter.getPeakPowerUpperBound(), 100.0F);
                            current.filter.peakPowerMax = (int)RangeUtils.fromSeekbarValue(maxValue.intValue(), current.filter.getPeakPowerLowerBound(), current.filter.getPeakPowerUpperBound(), 100.0F);

                            current.peekMinOut.setText(Formatter.format("%d", current.filter.peakPowerMin));
                            current.peekMaxOut.setText(Formatter.format("%d", current.filter.peakPowerMax));
                        }
                    }
                });
            }

            // RMS POWER
            if (filter.getRmsPowerLowerBound() != filter.getRmsPowerUpperBound())
            {
                rmsPwrRange.setMinValue(filter.getRmsPowerLowerBound());
                // RMS power repeats the peak power handling, with 50.0F as the shared last
                // argument.
                rmsPwrRange.setMinStartValue(RangeUtils.toSeekbarValue(filter.rmsPowerMin, filter.getRmsPowerLowerBound(), filter.getRmsPowerUpperBound(), 50.0F));
                rmsPwrRange.setMaxValue(filter.getRmsPowerUpperBound());
                rmsPwrRange.setMaxStartValue(RangeUtils.toSeekbarValue(filter.rmsPowerMax, filter.getRmsPowerLowerBound(), filter.getRmsPowerUpperBound(), 50.0F));
                rmsPwrRange.apply();

                rmsPwrRange.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener()
                {
                    @Override
                    public void valueChanged(Number minValue, Number maxValue)
                    {
                        if (current != null)
                        {
                            current.filter.rmsPowerMin = (int)RangeUtils.fromSeekbarValue(minValue.intValue(), current.filter.getRmsPowerLowerBound(), current.filter.getRmsPowerUpperBound(), 50.0F);
                            current.filter.rmsPowerMax = (int)RangeUtils.fromSeekbarValue(maxValue.intValue(), current.filter.getRmsPowerLowerBound(), current.filter.getRmsPowerUpperBound(), 50.0F);

                            current.rmsMinOut.setText(Formatter.format("%d", current.filter.rmsPowerMin));
                            current.rmsMaxOut.setText(Formatter.format("%d", current.filter.rmsPowerMax));
                        }
                    }
                });
            }

            // DIAMS
            if (filter.diams.isEmpty())
            {
                diamsLab.setText(R.string.diams);
            }
            else
            {
                String text = Formatter.format(" (%s)", TextUtils.join(", ", filter.diams));
                Spannable uiString = Formatter.appendStyled(getString(R.string.diams), text, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sbl_gray)));
                diamsLab.setText(uiString);
            }


            // Coils num
            if (filter.coilNums.isEmpty())
            {
                coilsNumLab.setText(R.string.coils_num);
            }
            else
            {
                // Coil counts and resistances are shown the same way as diameters, in list order.
                String text = Formatter.format(" (%s)", TextUtils.join(", ", filter.coilNums));
                Spannable uiString = Formatter.appendStyled(getString(R.string.coils_num), text, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sbl_gray)));
                coilsNumLab.setText(uiString);
            }

            // Coils resistance
            if (filter.coilResistances.isEmpty())
            {
                coilsReLab.setText(R.string.coils_res);
            }
            else
            {
                String text = Formatter.format(" (%s)", TextUtils.join(", ", filter.coilResistances));
                Spannable uiString = Formatter.appendStyled(getString(R.string.coils_res), text, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sbl_gray)));
                coilsReLab.setText(uiString);
            }
        }
    }

    /**
     * Включение/отключение режима показа основного контента
     *
     * @param loading - true: показываем прелоадер вместо контента
     */
    public void setLoading(boolean loading)
    {
        // With loading true the content is GONE and the preloader VISIBLE; false swaps them, so
        // exactly one of the two is shown.
        rMainContent.setVisibility(loading?View.GONE:View.VISIBLE);
        rPreloader.setVisibility(loading?View.VISIBLE:View.GONE);
    }

    /**
     * Takes the filter edited in FilterExtendActivity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        // A null intent leaves the filter unchanged. Request codes 1 to 3 are the ones onClick
        // sends, and the returned filter replaces the current one; onResume, which follows,
        // redraws the views from it.
        if (intent != null)
        {
            switch (requestCode)
            {
                case 1:
                case 2:
                case 3:
                {
                    filter = (SearchFilter) intent.getSerializableExtra("FILTER_KEY");
                    break;
                }
            }
        }
    }

    /**
     * Click on back button - return the filter
     */
    @Override
    public void onBackPressed()
    {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        returnResult();
        super.onBackPressed();
    }

    /**
     * On create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Listeners and the load callback created below act on current, so it points here from the
        // start.
        current = this;

        // Init UI
        setContentView(R.layout.activity_filter);

        // Custom toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(getString(R.string.filter));

        // The custom toolbar view is inflated with no parent and placed at the right; it holds the
        // Edit button that is relabelled as reset below.
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.view_act_toolbar, null);
        getSupportActionBar().setCustomView(mCustomView, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Bind
        ButterKnife.bind(this);

        // Button
        Button clearButton = (Button)findViewById(R.id.Edit);
        clearButton.setText(R.string.reset);
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reset clears the selection through SearchFilter.reset and then redraws, since
                // the seekbars do not read the filter on their own.
                if (current != null && current.filter != null)
                {
                    current.filter.reset();
                    current.updateFilterViews();
                }
            }
        });

        // Get filter
        filter = (SearchFilter) getIntent().getSerializableExtra("FILTER_KEY");
        manufId = getIntent().getLongExtra("MANUFID_KEY", 0);

        // A filter without bounds cannot drive the seekbars, so it is kept only for its selection
        // until the loaded one arrives.
        if (filter == null || !filter.hasBounds())
        {
            // Load data
            setLoading(true);
            Api.getInstance().loadFilter(manufId, new ResultCallback2()
            {
                @Override
                public void onResult(Object result, ApiError error)
                {
                    // Success with a live instance applies the result at once; on error nothing is
                    // replaced, and every outcome passes through ErrorHandler.
                    if (error == null && current != null)
                    {
                        SearchFilter nsf = (SearchFilter)result;

                        // The loaded filter brings the bounds, and copySelectionFrom keeps
                        // whatever the user or caller had already chosen.
                        if (current.filter != null)
                            nsf.copySelectionFrom(current.filter);

                        current.filter = nsf;
                        current.updateFilterViews();

                        current.setLoading(false);
                    }
                    else if (error == null)
                    {
                        // Kept until onResume, which shows it
                        loadedFilter = (SearchFilter)result;
                    }

                    // Handle an error
                    ErrorHandler.handle(current, error);
                }
            });
        }
        else
        {
            // Current filter
            setLoading(false);
        }
    }

    /**
     * Process the toolbar button click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up acts like back: the result is set and the activity finishes, consuming the event.
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                returnResult();
                finish();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On resume
     */
    @Override
    protected void onResume()
    {
        // Restored first so listeners and the pending load callback target this instance again.
        current = this;
        super.onResume();

        // A filter loaded while current was null takes over here, with the present selection
        // copied onto it, and the preloader is hidden.
        if (loadedFilter != null)
        {
            if (filter != null)
                loadedFilter.copySelectionFrom(filter);

            filter = loadedFilter;
            loadedFilter = null;
            setLoading(false);
        }

        // Called on every resume so results from FilterExtendActivity and restored state are
        // shown.
        updateFilterViews();
    }

    /**
     * On destroy
     */
    @Override
    protected void onDestroy()
    {
        // Another instance that has already set current is left in place.
        if (current == this)
            current = null;
        super.onDestroy();
    }

    /**
     * Save instance state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Clearing current first stops listeners and the load callback from changing this instance
        // after its state is saved.
        current = null;
        super.onSaveInstanceState(outState);

        // The filter and manufacturer id are written into the activity's own intent, which
        // onCreate reads again after recreation; with no filter nothing is saved.
        if (filter != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FILTER_KEY", filter);
            bundle.putLong("MANUFID_KEY", manufId);

            getIntent().putExtras(bundle);
        }
    }

    /**
     * On item click
     */
    @Override
    @OnClick({ R.id.DiamsLab, R.id.CoilsNumLab, R.id.CoilsReLab })
    public void onClick(View v)
    {
        // Each label maps to the same request code and show type: DiamsLab gives 1, CoilsNumLab 2,
        // CoilsReLab 3. Any other view leaves both at 0, which onActivityResult ignores.
        int requestCode = 0;
        int showType = 0;

        switch (v.getId())
        {
            case R.id.DiamsLab:
            {
                requestCode = showType = 1;
                break;
            }

            case R.id.CoilsNumLab:
            {
                requestCode = showType = 2;
                break;
            }

            case R.id.CoilsReLab:
            {
                requestCode = showType = 3;
                break;
            }
        }

        Intent filterExIntent = new Intent(this, FilterExtendActivity.class);

        // With no filter no extras are sent, so FilterExtendActivity reads show type 0 and a null
        // filter.
        if (filter != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FILTER_KEY", filter);
            bundle.putInt("SHOW_TYPE_KEY", showType);

            filterExIntent.putExtras(bundle);
        }

        startActivityForResult(filterExIntent, requestCode);
    }
}
