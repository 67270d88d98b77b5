/*
 * Lets the user sweep the shared enclosure's box volume and tuning frequency with two seek bars,
 * redrawing a single response graph after each change. onCreate builds a one-entry graph list from
 * the SpeakerSet and Enclosure singletons, reads the sweep ranges from preferences and places each
 * bar at the current value's percentage of its range. onProgressChanged maps a user move back into
 * that range, writes it to Enclosure, updates the label and hands the adapter a freshly built
 * entry. Menu items change the shared frequency axis limit, and the car button opens a transfer
 * dialog.
 */
package com.ralderia.app;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralderia.app.graphs.GraphAdapter;
import com.ralderia.classes.Formatter;
import com.ralderia.classes.SBLListView;
import com.ralderia.classes.Toaster;
import com.ralderia.core.Api;
import com.ralderia.core.Enclosure;
import com.ralderia.core.EnclosureType;
import com.ralderia.core.FavoritesFragment;
import com.ralderia.core.FrequencyAxis;
import com.ralderia.core.RangeUtils;
import com.ralderia.core.SpeakerSet;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

// Class to display an activity to vary some enclosure and speaker elements
public class VaryingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
                                                             GraphAdapter.GraphListListener,
                                                             CarTransferDialog.CarTransferListener
{
    public static final String TAG = VaryingActivity.class.toString();

    /**
     * These four bounds are the ends of the linear mapping between seek progress 0..100 and real
     * values; onCreate fills them from preferences, passing the volume pair through
     * RangeUtils.convertVolume while the frequency pair is used as stored.
     */
    private float vbMin    = 0.0F;
    private float vbMax    = 0.0F;
    private float fbMin    = 0.0F;
    private float fbMax    = 0.0F;
    private TextView   vbOutput     = null;
    private TextView   fbOutput     = null;
    private SBLListView graphsList   = null;
    private GraphAdapter graphAdapter = null;

    // Overridden method to scroll the graphs list to the given position
    @Override
    public void scrollToPosition(int position, boolean details)
    {
        trackEvent("Details");
        // Starts the smooth scroll first, then passes details straight through to the list's
        // scroll flag.
        graphsList.smoothScrollToPosition(position);
        graphsList.setbScrollEnabled(details);
    }

    // Overridden method to provide the content frame view
    @Override
    protected View getContentFrame()
    {
        return findViewById(R.id.ContentFrame);
    }

    // Overridden method to refresh the graphs list
    @Override
    public void refreshGraphs()
    {
        graphAdapter.notifyDataSetChanged();
    }

    // Overridden callback called when the activity is created
    @Override
    protected void onCreate(Bundle recreateBundle)
    {
        super.onCreate(recreateBundle);
        setContentView(R.layout.activity_varying);

        // Set empty title
        getSupportActionBar().setTitle("");

        // Display Home Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // Display our xml-defined custom view
        View viewToolbar = LayoutInflater.from(this).inflate(R.layout.change_vb_fb, null);
        // MATCH_PARENT in both directions lets the inflated VB/FB layout take the whole custom
        // area of the action bar, anchored right.
        getSupportActionBar().setCustomView(viewToolbar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Define an adapter with a single graph entry
        List<FavoritesFragment> varFragments = Arrays.asList(new FavoritesFragment[]{FavoritesFragment.create(SpeakerSet.getInstance(), Enclosure.getInstance(), R.color.graph_0)});
        graphAdapter = new GraphAdapter(this, this, varFragments, SpeakerSet.getInstance().getGraphOptions());

        // Size the graphs once the list has been measured
        graphsList = (SBLListView)findViewById(R.id.GraphsList);
        graphsList.setAdapter(graphAdapter);
        final WeakReference<VaryingActivity> activityRef = new WeakReference<>(this);
        // The list has no measured height until layout has run, so the item height is set in this
        // deferred callback; the one graph entry then gets the list's full measured height.
        Toaster.runWhenMeasured(graphsList, () -> activityRef.get().graphAdapter.setItemHeight(graphsList
                                                                                   .getMeasuredHeight()));

        SeekBar    vbSeek     = (SeekBar)findViewById(R.id.SeekVB);
        SeekBar    fbSeek     = (SeekBar)findViewById(R.id.SeekFB);
        ImageButton carButton  = (ImageButton)findViewById(R.id.BtnCar);
        vbOutput = (TextView)findViewById(R.id.OutputVB);
        fbOutput = (TextView)findViewById(R.id.OutputFB);
        // With a maximum of 100, a bar's progress reads directly as a percentage of its range.
        vbSeek.setMax(100);
        fbSeek.setMax(100);
        vbSeek.setOnSeekBarChangeListener(this);
        fbSeek.setOnSeekBarChangeListener(this);
        vbOutput.setText(Formatter.format("%s: %s",
                                       new Object[]{App.getInstance().volumeLabel("VB"),
                                         Formatter.formatVolume(Enclosure.getInstance().getVb())}));
        fbOutput.setText(Formatter.format("%s: %s",
                                       new Object[]{App.getInstance().frequencyLabel("FB"),
                                         Formatter.formatFrequency(Enclosure.getInstance().getFb(0))}));

        // Get VB/FB ranges
        vbMin = RangeUtils.convertVolume(App.getInstance().getPreferences().getFloat("VAR_MIN_VB", 10.0F));
        vbMax = RangeUtils.convertVolume(App.getInstance().getPreferences().getFloat("VAR_MAX_VB", 70.0F));
        fbMin =          App.getInstance().getPreferences().getFloat("VAR_MIN_FB", 10.0F);
        fbMax =          App.getInstance().getPreferences().getFloat("VAR_MAX_FB", 50.0F);

        // Initialize seek bars
        vbSeek.setProgress((int)(100.0F * (Enclosure.getInstance().getVb() - vbMin) / (vbMax - vbMin)));
        fbSeek.setProgress((int)(100.0F * (Enclosure.getInstance().getFb(0) - fbMin) / (fbMax - fbMin)));

        // Show/Hide FB edits based on enclosure type
        if (Enclosure.getInstance().getType() == EnclosureType.AEBoxEnclosureClosed)
        {
            fbSeek.setVisibility(View.GONE);
            fbOutput.setVisibility(View.GONE);
        }

        // Listen for user clicking the car button
        carButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                // The click goes through the weak reference and does nothing if the activity is no
                // longer reachable.
                if (activityRef.get() != null)
                {
                    activityRef.get().trackEvent("Car-Transfer");
                    CarTransferDialog carDialog = new CarTransferDialog();
                    carDialog.show(activityRef.get().getSupportFragmentManager(), "Car-Transfer");
                }
            }
        });

        // Set references for AutoVCs enumeration and subcalc profile
        autoVcs = Api.getInstance().getSubCalcAutoVcs();
        // The sub-calculator profile is requested with a null key; both fields are assigned before
        // generateAutoVcs runs on the next step.
        calcProfile = Api.getInstance().getCalcProfile(Api.CalcType.SubCalc, null);

        // Generate auto VCS now
        generateAutoVcs();
    }

    // Overridden callback method to inflate the menu using the items
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu;
        // this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_varying, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // Each choice sets the shared axis maximum; an unmatched item changes nothing, yet the
            // adapter is still refreshed and the base class still handles the item.
            case R.id.action_2k:
                trackEvent("Freq-2K");
                FrequencyAxis.getInstance().setMaxFrequency(2000.0F);
                break;
            case R.id.action_10k:
                trackEvent("Freq-10K");
                FrequencyAxis.getInstance().setMaxFrequency(10000.0F);
                break;
            case R.id.action_22k:
                trackEvent("Freq-22K");
                FrequencyAxis.getInstance().setMaxFrequency(22000.0F);
                break;
        }

        // Refresh the graphs to update the axis
        graphAdapter.notifyDataSetChanged();

        return super.onOptionsItemSelected(item);
    }

    // Overridden methods defined by SeekBar.OnSeekBarChangeListener
    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int     progress,
                                  boolean fromUser)
    {
        // Progress 25, for example, becomes 0.25 of the way along the range.
        float percent = ((float)progress) / 100.0F;

        // Only the user's moves change the enclosure; placing the bars in onCreate writes nothing back.
        if (!fromUser)
        {
            return;
        }
        switch (seekBar.getId())
        {
            case R.id.SeekVB:
                Enclosure.getInstance().setVb(vbMin + (percent * (vbMax - vbMin)));
                vbOutput.setText(Formatter.format("%s: %s",
                                               new Object[]{App.getInstance().volumeLabel("VB"),
                                                 Formatter.formatVolume(Enclosure.getInstance().getVb())}));
                break;
            case R.id.SeekFB:
                // Inverse of the mapping in onCreate: progress 25 on the default 10..50 range sets
                // Fb to 10 + 0.25 * 40 = 20. Only index 0 is written, matching the index that is
                // read for the label.
                Enclosure.getInstance().setFb(fbMin + (percent * (fbMax - fbMin)), 0);
                fbOutput.setText(Formatter.format("%s: %s",
                                               new Object[]{App.getInstance().frequencyLabel("FB"),
                                                 Formatter.formatFrequency(Enclosure.getInstance().getFb(0))}));
                break;
        }

        // Update the adapter with the single graph entry
        List<FavoritesFragment> varFragments = Arrays.asList(new FavoritesFragment[]{FavoritesFragment.create(SpeakerSet.getInstance(), Enclosure.getInstance(), R.color.graph_0)});
        graphAdapter.setItems(varFragments);
    }

    /**
     * Required by the listener interface; touches need no handling, since every change arrives
     * through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
