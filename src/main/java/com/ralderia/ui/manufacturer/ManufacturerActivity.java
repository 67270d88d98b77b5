/*
 * Shows one manufacturer's name, country, icon and a button that opens its home page, plus a menu
 * to edit it or toggle it as a favourite. The presenter loads the manufacturer and calls
 * showManufacturer, which stores it in the view state and in the manufacturer field. That field
 * drives the options menu, which is rebuilt through invalidateOptionsMenu after every update.
 * Favourite-limit failures come back as alerts tagged 1 or 2, and onButtonClick routes them either
 * to the presenter or to the subscription screen.
 */
package com.ralderia.ui.manufacturer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.model2.Manufacturer;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;

public class ManufacturerActivity extends AdBannerActivity<ManufacturerView,
        ManufacturerPresenter,
        ManufacturerViewState>
        implements ManufacturerView, AlertDialogFragment.AlertListener {
    @BindView(R.id.Image) ImageView rImage;
    @BindView(R.id.Title) TextView rTitle;
    @BindView(R.id.Country) TextView rCountry;
    @BindView(R.id.GoBtn) Button rGoBtn;
    /**
     * Last value passed to showManufacturer, possibly null; onCreateOptionsMenu inflates the menu
     * only when it is set, and the Edit action passes it on.
     */
    Manufacturer manufacturer;

    /**
     * Any exception from parsing the URL or starting the activity, such as no installed app
     * handling the link, is swallowed, so the tap then does nothing.
     */
    private void openWebsite(Manufacturer manufacturer, View view) {
        try {
            Intent browselIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(manufacturer.getHomeUrl()));
            startActivity(browselIntent);
        } catch (Exception e) { }
    }

    /**
     * path is a local file path delivered by the presenter's loadTextOnce; a non-empty path is
     * decoded from disk straight into a bitmap.
     */
    private void loadImage(String path) {
        if (TextHelper.isNullOrEmpty(path)) {
            // fallback image when there is no cached icon
            rImage.setImageDrawable(ContextCompat.getDrawable(this, 2131231052));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            rImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onButtonClick(AlertDialogFragment dialog, int button) {
        // Tag 1 comes from showMaxMemberError and tag 2 from showMaxUserError, so button 1 either
        // drops the last favourite through the presenter or opens the subscription screen; any
        // other button just closes the dialog.
        switch (dialog.getAlertTag()) {
            case 1:
                if (button == 1) {
                    presenter.popLastFavor();
                }
                break;
            case 2:
                if (button == 1) {
                    Navigator.openPro(this);
                }
                break;
        }
    }

    @Override
    public void initialize() {
        // The presenter's repositories stay null until the component injects them, and the
        // presenter's subscribeEvents dereferences both.
        AppComponent component = (AppComponent)getAppComponent();
        component.injectManufacturer(presenter);
    }

    @Override
    public ManufacturerPresenter createPresenter() {
        // Id from the launching intent's MANUF_KEY extra; it falls back to 0 when the extra is
        // absent.
        long manufId = getIntent().getLongExtra("MANUF_KEY", 0L);
        return new ManufacturerPresenter(manufId);
    }

    @Override
    public ManufacturerViewState createViewState() {
        return new ManufacturerViewState();
    }

    @Override
    public void showMaxMemberError() {
        // The final argument is the alert tag that onButtonClick switches on; tag 1 offers
        // removing a favourite.
        AlertUtils.showChooseAlertCode(this, R.string.favor_reach_max_member, R.string.cancel_btn, R.string.remove_less, 1);
    }

    @Override
    public void showMaxUserError() {
        // Tag 2: confirming opens the subscription screen instead.
        AlertUtils.showChooseAlertCode(this, R.string.favor_reach_max_user, R.string.cancel_btn, R.string.subscribe, 2);
    }

    @Override
    public void showManufacturer(Manufacturer manufacturer) {
        // Saved in the view state first, so a re-attached view is redrawn with the same value,
        // null included.
        viewState.setManufacturer(manufacturer);
        this.manufacturer = manufacturer;
        if (manufacturer != null) {
            rTitle.setText(manufacturer.getName());
            getSupportActionBar().setTitle(manufacturer.getName());
            rCountry.setText(manufacturer.getCountryName());
            // getHomeUrl must not be null here; an empty URL disables the button and labels it
            // with R.string.no.
            if (manufacturer.getHomeUrl().isEmpty()) {
                rGoBtn.setText(R.string.no);
                rGoBtn.setEnabled(false);
            } else {
                rGoBtn.setText(R.string.go);
                rGoBtn.setEnabled(true);
                // The lambda captures this call's manufacturer, and the next showManufacturer
                // replaces the listener.
                rGoBtn.setOnClickListener((view) -> {
                    openWebsite(manufacturer, view);
                });
            }

            // The icon URL is turned into a local path asynchronously; errors are dropped, leaving
            // whatever image was already shown, and the subscription is tracked in disposables.
            disposables.add(presenter.loadTextOnce(manufacturer.getIconUrl())
                    .subscribe((text) -> loadImage(text), (error) -> {}));
        }
        // Runs even for null, so the menu is rebuilt from the current field: with a manufacturer
        // the favourite icon follows isInFavor, and without one the menu stays empty.
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_manufacturer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (manufacturer != null) {
            getMenuInflater().inflate(R.menu.speaker, menu);
            MenuItem favorItem = menu.findItem(R.id.Favor);
            // favorite on / off icons
            if (manufacturer.isInFavor()) {
                favorItem.setIcon(ContextCompat.getDrawable(this, 2131231024));
            } else {
                favorItem.setIcon(ContextCompat.getDrawable(this, 2131231023));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Edit:
                // Editing is allowed only when nonPersonalizedAds is set; otherwise the default
                // alert is shown.
                if (nonPersonalizedAds) {
                    Navigator.openEditManufacturer(this, manufacturer, null);
                } else {
                    AlertUtils.showDefaultAlert(this);
                }
                break;
            case R.id.Favor:
                // The result returns through the presenter's favourite-update stream, which
                // reloads this manufacturer and calls showManufacturer again, refreshing this
                // icon.
                presenter.toggleFavor();
                break;
        }
        // Every item, handled or not, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
