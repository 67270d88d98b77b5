/*
 * Screen that hosts SpeakersListFragment and reacts to its selections. Choosing a manufacturer
 * opens SpeakersListActivity with it under the Manuf extra. Choosing a speaker shows a progress
 * dialog, loads the full speaker by id through Api, and on success opens ViewSpeakerActivity with
 * the loaded speaker. The load callback works through the static instance rather than this, so it
 * acts on whichever activity is current when the result arrives.
 */
package com.ralderia.app;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.ralderia.model.Api;
import com.ralderia.model.ApiError;
import com.ralderia.model.Manufacturer;
import com.ralderia.model.ResultCallback2;
import com.ralderia.model.Speaker;

public class FavoritesActivity extends BaseActivity implements SpeakersListFragment.SpeakerSelectListener {
    /**
     * Set in onCreate and onResume, cleared in onSaveInstanceState and onDestroy. The asynchronous load callback
     * reaches the activity through it.
     */
    private static FavoritesActivity instance = null;

    /**
     * Static so the load callback can open the view through instance; nothing opens if instance is
     * null when the result arrives.
     */
    private static void openSpeakerView(Speaker speaker) {
        if (instance == null) {
            return;
        }
        Intent intent = new Intent(instance, ViewSpeakerActivity.class);
        intent.putExtra("SPEAKER_KEY", speaker);
        instance.startActivity(intent);
    }

    @Override
    public void onManufacturerSelected(Manufacturer manuf) {
        if (manuf != null) {
            logEvent("Choose-Manuf");
            Intent intent = new Intent(this, SpeakersListActivity.class);
            intent.putExtra("Manuf", manuf);
            startActivity(intent);
        }
    }

    @Override
    public void onSpeakerSelected(Speaker speaker) {
        if (speaker != null) {
            logEvent("Choose-Speaker");
            ErrorHandler.showProgress(FavoritesActivity.instance, "Progress");
            // Only the id is taken from the list entry; the speaker passed on to the view comes
            // from the callback result.
            Api.getInstance().loadSpeaker(speaker.getId(), new ResultCallback2<Speaker>() {
                @Override
                public void onResult(Speaker result, ApiError error) {
                    // The progress dialog is closed on success and failure alike.
                    ErrorHandler.hideDialog(FavoritesActivity.instance, "Progress");
                    if (error == null) {
                        FavoritesActivity.openSpeakerView(result);
                    }
                    ErrorHandler.showError(FavoritesActivity.instance, error);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set as soon as the activity exists, before the first onResume.
        instance = this;
        setContentView(R.layout.activity_favorites);

        getSupportActionBar().setTitle(R.string.favorites);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // The list fragment is added into ContentView on first creation; afterwards it is restored.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.ContentView, new SpeakersListFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    protected void onResume() {
        instance = this;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared so that a result arriving after the state is saved opens nothing.
        instance = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer activity's reference survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
