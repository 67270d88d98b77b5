package com.ralderia.app;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.Manufacturer;
import com.ralderia.core.PushManager;
import com.ralderia.core.ResultCallback;
import com.ralderia.core.ResultCallback2;
import com.ralderia.core.SearchFilter;
import com.ralderia.core.Speaker;
import com.ralderia.core.SpeakerDraft;

// Class to display all speakers from the selected manufacturer
public class SpeakersListActivity extends BaseActivity implements
                                                               View.OnClickListener,
                                                               ManufacturerFragment.ManufacturerFragmentListener,
                                                               ConfirmDialog.ConfirmListener
{
    /**
     * Set in onCreate and onResume and cleared in onSaveInstanceState and onDestroy; static callbacks reach the
     * activity only through it, so a null value makes them skip their work.
     */
    private static SpeakersListActivity      instance        = null;
    private        Manufacturer              manufacturer;
    private        SearchFilter              filter          = null;
    private        ImageButton               favorButton;
    private        ManufacturerFragment      manufacturerFragment;

    // Static method to update the favorite flag of the manufacturer
    private static void updateFavorite(SpeakersListActivity activity, boolean favor)
    {
        if (activity != null)
        {
            // The flag is flipped only after the server has confirmed the change.
            activity.manufacturer.setFavorite(favor);
            // Deliver back the favorite status
            activity.getIntent().putExtra("Manuf", activity.manufacturer);
        }
    }

    // Method to start the ViewSpeakerActivity
    private static void startViewSpeaker(Speaker speaker)
    {
        // A null instance means state has been saved, so no activity is started from a late
        // callback.
        if (instance != null)
        {
            // Display selected speaker
            Intent viewSpeaker = new Intent(instance, ViewSpeakerActivity.class);
            viewSpeaker.putExtra("SPEAKER_KEY", speaker);
            instance.startActivity(viewSpeaker);
        }
    }

    // Overridden method called from the ManufacturerFragment to open the selected speaker
    @Override
    public void onSpeakerSelected(Speaker speaker)
    {
        if (speaker != null)
        {
            trackEvent("View-Speaker");

            // Show progress dialog
            DialogUtils.showProgress(instance, "Progress");

            // Go read cached speaker
            Api.getInstance().readSpeaker(speaker.getKey(), new ResultCallback2<Speaker>()
            {
                // Runs after the asynchronous read; the speaker passed here is the one returned by
                // the read, not the one from the list.
                @Override
                public void onResult(Speaker speaker, ApiError error)
                {
                    // Cancel progress dialog
                    DialogUtils.hideProgress(instance, "Progress");

                    // Check for serious error
                    if (error == null)
                        startViewSpeaker(speaker);
                    DialogUtils.showError(instance, error);
                }
            });
        }
    }

    // Overridden listener from ConfirmDialog - Check what to do from response
    @Override
    public void onDialogResult(ConfirmDialog dd,
                               int          option)
    {
        // Dialog 1 is the member "limit reached" confirm and dialog 2 the regular-user tip jar
        // confirm, both shown from toggleFavorite. Only option 1 acts; any other option just
        // closes.
        switch (dd.getDialogId())
        {
            case 1:
                switch (option)
                {
                    case 1:
                        // Remove the last favorite manufacturer from the list
                        trackEvent("Btn-Pop-Last-Favor-Manuf");

                        // Show progress dialog
                        DialogUtils.showProgress(instance, "Progress");
                        // Only the oldest favorite is removed; the subscription that hit the limit
                        // is not retried, so the user has to tap the favorite button again.
                        PushManager.getInstance().removeLastFavorite(new ResultCallback() {
                            @Override
                            public void onComplete(ApiError error)
                            {
                                DialogUtils.hideProgress(instance, "Progress");
                                DialogUtils.showError(instance, error);
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (option)
                {
                    case 1:
                        // Display buy dialog
                        Intent buyIntent = new Intent(this, BuyDialog.class);
                        startActivity(buyIntent);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    // Method to dynamically adjust layouts parameters to the display metrics
    @SuppressLint("WrongViewCast")
    @Override
    protected void applyLayoutParams()
    {
        // Adjust the fab
        adjustLayoutParams(findViewById(R.id.fab).getLayoutParams(), 16);

        // Adjust our view port
        adjustLayoutParams(findViewById(R.id.ContentView).getLayoutParams(), 0);
    }

    // Overridden method called from the ManufacturerFragment to open the manufacturer details
    @Override
    public void openManufacturer()
    {
        trackEvent("View-Manuf");

        // Passes the manufacturer held here, including any favorite change made on this screen.
        Intent viewManuf = new Intent(this, ViewManufacturerActivity.class);
        viewManuf.putExtra("Manuf", manufacturer);
        startActivity(viewManuf);
    }

    // Method to toggle the favorite status
    protected void toggleFavorite()
    {
        // Check if we are logged-in
        if (!PushManager.getInstance().isLoggedIn())
            DialogUtils.showLoginRequired(instance);
        else
        {
            // Show progress dialog
            DialogUtils.showProgress(instance, "Progress");

            // Branches on the local flag, which changes only after a successful subscribe or
            // unsubscribe.
            if (manufacturer.isFavorite())
            {
                trackEvent("Remove-Favor-Manuf");
                // Unsubscribe manufacturer
                PushManager.getInstance().unsubscribe(manufacturer.getId(), new ResultCallback()
                {
                    @Override
                    public void onComplete(ApiError error)
                    {
                        // Cancel progress dialog
                        DialogUtils.hideProgress(instance, "Progress");
                        DialogUtils.showError(instance, error);

                        // On failure neither the flag nor the icon changes, so both still show the
                        // previous state.
                        if (error == null)
                        {
                            // Deliver back the favorite status
                            updateFavorite(SpeakersListActivity.this, false);

                            // Make it unselected
                            favorButton.setImageDrawable(ContextCompat.getDrawable(SpeakersListActivity.this, R.drawable.ic_favorite_border_white_24dp));
                        }
                    }
                });
            }
            else
            {
                trackEvent("Add-Favor-Manuf");
                // Built before the request, because the anonymous callback can capture only a
                // final value.
                final String SFAPMU = getString(R.string.favor_reach_max_user, Api.getInstance().getMaxUserFavorites());

                // Subscribe to the selected manufacturer
                PushManager.getInstance().subscribe(manufacturer.getId(), new ResultCallback()
                {
                    @Override
                    public void onComplete(ApiError error)
                    {
                        // Cancel progress dialog
                        DialogUtils.hideProgress(instance, "Progress");

                        // Check for subscription with success
                        if (error == null)
                        {
                            // Deliver back the favorite status
                            updateFavorite(SpeakersListActivity.this, true);

                            // Make it selected
                            favorButton.setImageDrawable(ContextCompat.getDrawable(SpeakersListActivity.this, R.drawable.ic_favorite_white_24dp));
                        }
                        // Check if the limit has been reached
                        else if (error.hasReason("OutOfRange"))
                        {
                            // Member - give option to go remove another manufacturer
                            if (PushManager.getInstance().getMembershipLevel() > 0)
                            {
                                BaseActivity.trackEventFrom(instance, "Add-Favor-Manuf-Max-Reached-Member");
                                // The dialog id 1 is matched in onDialogResult to remove the last
                                // favorite.
                                DialogUtils.showConfirm(instance,
                                                R.string.favor_reach_max_member,
                                                R.string.cancel_btn,
                                                R.string.remove_less,
                                                1);
                            }

                            // Regular user - invite to the tip jar
                            else
                            {
                                BaseActivity.trackEventFrom(instance, "Add-Favor-Manuf-Max-Reached-User");
                                // The dialog id 2 is matched in onDialogResult to open BuyDialog.
                                DialogUtils.showConfirmMessage(instance,
                                                SFAPMU,
                                                R.string.cancel_btn,
                                                R.string.tip_jar,
                                                2);
                            }
                        }
                        // Report for any other error
                        else
                            DialogUtils.showError(instance, error);
                    }
                });
            }
        }
    }

    // Overridden callback to process responses from other activities
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any result that carries data is applied.
        if (data != null)
        {
            switch (requestCode)
            {
                // Reply from FilterActivity, started with this request code in onClick.
                case 1001:
                    // Get the new filter
                    filter = (SearchFilter)data.getSerializableExtra("FILTER_KEY");
                    manufacturerFragment.applyFilter(filter);
                    break;
                // Reply from EditSpeakerActivity, started with this request code by the FAB.
                case 1000:
                    // Refresh the speakers list
                    manufacturerFragment.refresh();
                    break;
            }
        }
    }

    // ================================================================================================
    // Start of overrides
    // ================================================================================================

    // Overridden method called to take care of the clicked buttons
    @Override
    public void onClick(View button)
    {
        switch (button.getId())
        {
            case R.id.Filter:
                // Display the filter controls
                Bundle filterBundle = new Bundle();
                // A filter is sent only when one is set. The manufacturer id is always sent.
                if (filter != null)
                    filterBundle.putSerializable("FILTER_KEY", filter);
                filterBundle.putLong("MANUFID_KEY", manufacturer.getId());
                Intent filterIntent = new Intent(this, FilterActivity.class);
                filterIntent.putExtras(filterBundle);
                startActivityForResult(filterIntent, 1001);
                break;
            case R.id.Favor:
                toggleFavorite();
                break;
            default:
                break;
        }
    }

    // Overridden callback called when the activity is created
    @Override
    protected void onCreate(Bundle recreateBundle)
    {
        // Assigned before super.onCreate so the value is already in place while the base class
        // creates itself.
        defaultSetup = false;

        super.onCreate(recreateBundle);

        // Save reference to this instance for the callbacks
        instance = this;

        // Set view from layout
        setContentView(R.layout.activity_speakers_list);

        // Find the toolbar
        Toolbar toolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);

        // Set up the Floating Action Button [FAB]
        FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener can fire after state is saved, when instance has been cleared.
                if (instance != null)
                {
                    // Check if we are logged-in
                    if (PushManager.getInstance().isLoggedIn())
                    {
                        // The draft is prefilled with this manufacturer, so the editor starts
                        // under it. Result 1000 refreshes the list.
                        SpeakerDraft speakerDraft = new SpeakerDraft();
                        speakerDraft.setManufacturerId(manufacturer.getId());
                        speakerDraft.setManufacturerName(manufacturer.getName());

                        // Open the speaker editor
                        Intent editSpeaker = new Intent(instance, EditSpeakerActivity.class);
                        editSpeaker.putExtra("SPEAKER_KEY", speakerDraft);
                        instance.startActivityForResult(editSpeaker, 1000);
                    }
                    else
                        DialogUtils.showLoginRequired(instance);
                }
            }
        });

        // Retrieve intent values
        Intent  startIntent = getIntent();
        manufacturer = (Manufacturer)startIntent.getSerializableExtra("Manuf");
        // A saved filter wins over the one in the intent, so a filter picked in FilterActivity
        // survives recreation.
        if (recreateBundle != null)
            filter = (SearchFilter)recreateBundle.getSerializable("FILTER_KEY");
        else
            filter = (SearchFilter)startIntent.getSerializableExtra("FILTER_KEY");

        // Fulfill the manufacturer fragment
        FragmentManager fragments     = getFragmentManager();
        if (recreateBundle != null)
            manufacturerFragment = (ManufacturerFragment)fragments.findFragmentById(R.id.ContentView);
        if (manufacturerFragment == null)
        {
            manufacturerFragment  = ManufacturerFragment.newInstance(manufacturer, filter);
            FragmentTransaction transaction = fragments.beginTransaction();
            transaction.add(R.id.ContentView, manufacturerFragment);
            transaction.commit();
        }

        // Set title
        getSupportActionBar().setTitle(manufacturer.getName());

        // Display Home Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // Display our xml-defined custom view
        View vSpeakerToolbar = LayoutInflater.from(this).inflate(R.layout.view_favor_toolbar, null);
        // Places the favorite view on the right side of the action bar.
        getSupportActionBar().setCustomView(vSpeakerToolbar, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Show favorite icon
        favorButton = (ImageButton) findViewById(R.id.Favor);
        favorButton.setOnClickListener(this);
        if (manufacturer.isFavorite())
            favorButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_white_24dp));
        else
            favorButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_white_24dp));

        // Listen for user clicking on filter
        ImageButton filterButton = (ImageButton) findViewById(R.id.Filter);
        filterButton.setOnClickListener(this);

        // Set references for AutoVCs enumeration
        autoVcs = Api.getInstance().getAutoVcs(manufacturer);
        // Both must be set before generateAutoVcs runs below.
        calcProfile = Api.getInstance().getCalcProfile(Api.CalcType.Manufs, manufacturer.getProfileKey());

        // Generate auto VCS now
        generateAutoVcs();
    }

    // Overridden callback to detect when the user has selected the home navigation button
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Finishes instead of navigating up, so the screen that started this one is shown
            // again.
            case android.R.id.home:
                // Go back to the Manufacturer list
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Overridden callback called as part of the activity lifecycle
    @Override
    protected void onResume()
    {
        instance = this;

        super.onResume();
    }

    // Overridden callback called as part of the activity lifecycle
    @Override
    protected void onSaveInstanceState(Bundle recreateBundle)
    {
        // Cleared before saving so asynchronous callbacks arriving afterwards do not show dialogs
        // or start activities. onResume sets it again.
        instance = null;

        super.onSaveInstanceState(recreateBundle);

        // Check if we need to remember the filter
        if (filter != null)
            recreateBundle.putSerializable("FILTER_KEY", filter);
    }

    // Overridden callback called as part of the activity lifecycle
    @Override
    protected void onDestroy()
    {
        if (instance == this)
            instance = null;

        super.onDestroy();
    }

    // ================================================================================================
    // End of overrides
    // ================================================================================================
}
