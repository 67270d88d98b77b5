/*
 * Shows the signed-in user's nickname, contribution counts and points from UserSession, and opens
 * EditProfileActivity from the Edit button. onCreate starts a user refresh behind a progress
 * dialog. The callback reaches the screen through the static activeInstance, which lifecycle
 * methods set and clear, so the callback does nothing when no instance is active. onResume redraws
 * from the data UserSession already holds.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.client.ApiError;
import api.client.UserSession;

public class ViewProfileActivity extends BaseScreenActivity implements View.OnClickListener {

    /**
     * Set in onCreate and onResume and cleared in onSaveInstanceState and onDestroy. The refresh
     * callback uses it instead of capturing this.
     */
    private static ViewProfileActivity activeInstance = null;

    private void openEditProfile() {
        Intent intent = new Intent(this, EditProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof Button) {
            if (view.getId() == R.id.Edit) {
                openEditProfile();
            }
        }
    }

    /**
     * Reads every value from UserSession at call time, so it reflects whatever the last refresh
     * stored. Points get a leading plus sign, for example 12 is shown as +12.
     */
    private void showProfile() {
        TextView nickTv = (TextView)findViewById(R.id.NickOut);
        TextView manfAddTv = (TextView)findViewById(R.id.ManufAddOut);
        TextView manfEditTv = (TextView)findViewById(R.id.ManufEditOut);
        TextView speakerAddTv = (TextView)findViewById(R.id.SpeakerAddOut);
        TextView speakerEditTv = (TextView)findViewById(R.id.SpeakerEditOut);
        TextView pointsTv = (TextView)findViewById(R.id.TotalOut);

        nickTv.setText(UserSession.getInstance().getNickName());
        manfAddTv.setText(Integer.toString(UserSession.getInstance().getManufAddCount()));
        manfEditTv.setText(Integer.toString(UserSession.getInstance().getManufEditCount()));
        speakerAddTv.setText(Integer.toString(UserSession.getInstance().getSpeakerAddCount()));
        speakerEditTv.setText(Integer.toString(UserSession.getInstance().getSpeakerEditCount()));
        pointsTv.setText("+" + Integer.toString(UserSession.getInstance().getPointsCount()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activeInstance = this;
        setContentView(R.layout.activity_view_profile);

        getSupportActionBar().setTitle(R.string.profile);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.view_act_toolbar);

        ((Button)findViewById(R.id.Edit)).setOnClickListener(this);

        // The dialog is tagged "Progress" so that the callback can dismiss it by the same tag.
        AlertUtils.showPicker(activeInstance, "Progress");

        UserSession.getInstance().refreshUser((ApiError error) -> {
            // Dismissal runs before the null check, using whatever activeInstance holds when the
            // callback arrives.
            AlertUtils.dismissAlert(activeInstance, "Progress");

            if (activeInstance == null) {
                return;
            }

            if (error == null) {
                activeInstance.showProfile();
            }

            AlertUtils.showError(activeInstance, error);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reclaims the static reference, for example after onSaveInstanceState cleared it, and
        // redraws at once from cached data, without waiting for the refresh started in onCreate.
        activeInstance = (ViewProfileActivity) this;
        super.onResume();

        showProfile();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        activeInstance = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer instance
        // that has already registered is left in place.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
