/*
 * Shows one manufacturer taken from the launching intent under "Manuf": its name, country, a
 * website button and its logo, with toolbar buttons to edit it and to add or remove it as a
 * favorite. Favorite changes are asynchronous PushManager calls. Their callbacks reach the screen
 * only through the static instance field, so they skip UI work once the state has been saved or
 * the activity is destroyed. When adding hits the favorite limit, a confirm dialog with id 1 or 2
 * is shown, and its answer comes back through onDialogAction. onResume reads the manufacturer that
 * onCreate loaded, so that field must be set first.
 */
package com.ralderia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralderia.core.ApiError;
import com.ralderia.core.Manufacturer;
import com.ralderia.core.ManufacturerCopy;
import com.ralderia.core.Api;
import com.ralderia.core.PushManager;
import com.ralderia.core.ResultCallback;

import java.io.File;

public class ViewManufacturerActivity  extends BaseActivity implements ImageButton.OnClickListener,
                                                                       ConfirmDialog.ConfirmListener {

  // Activity currently shown; cleared when its state is saved
  private static ViewManufacturerActivity instance = null;
  /**
   * Loaded from the intent in onCreate; only setFavorite changes it afterwards, and onResume
   * renders it.
   */
  private Manufacturer          manufacturer;
  /**
   * The icon mirrors the favorite flag: a filled heart when favorite, an outline when not.
   */
  private ImageButton           favorButton;

  /**
   * A null viewAct means no screen is registered, and the call does nothing. Otherwise the flag is
   * set and the manufacturer is put back into the intent under "Manuf", so later reads of
   * getIntent() see the new flag.
   */
  private static void setFavorite(ViewManufacturerActivity viewAct, boolean favor) {
    if (viewAct != null) {
      viewAct.manufacturer.setFavorite(favor);
      viewAct.getIntent().putExtra("Manuf", viewAct.manufacturer);
    }
  }

  @Override
  public void onDialogAction(ConfirmDialog dialog, int action) {

    // Ids 1 and 2 are the ones onFavorClicked passes when the limit is reached: 1 for members, 2
    // for other users. Action 1 is handled as the confirming choice; any other action or id does
    // nothing.
    switch (dialog.getDialogId()) {
      case 1:
        switch (action) {
          case 1:
            logEvent("Btn-Pop-Last-Favor-Manuf");
            DialogUtils.showProgress(ViewManufacturerActivity.instance, "Progress");
            // Removes the most recent favorite to make room. The callback only hides progress and
            // hands the result to showError; the favorite icon is left as it is.
            PushManager.getInstance().popLastFavorite(new ResultCallback() {
              @Override
              public void onResult(ApiError error) {
                DialogUtils.hideProgress(ViewManufacturerActivity.instance, "Progress");
                DialogUtils.showError(ViewManufacturerActivity.instance, error);
              }
            });
        }
        break;
      case 2:
        switch (action) {
          case 1:
            // Dialog 2 is the non-member limit message whose button is the tip jar, so confirming
            // opens BuyDialog.
            startActivity(new Intent(this, BuyDialog.class));
            break;
        }
        break;
    }
  }

  /**
   * Requires login. It then picks remove or add from the current flag. The flag only flips inside
   * the success callback, so a second press before the reply takes the same branch again.
   */
  public void onFavorClicked() {

    if (!PushManager.getInstance().isLoggedIn())
      DialogUtils.showLoginRequired(ViewManufacturerActivity.instance);
    else {

      DialogUtils.showProgress(ViewManufacturerActivity.instance, "Progress");

      if (this.manufacturer.isFavorite()) {
        logEvent("Remove-Favor-Manuf");
        // On success the flag is cleared and the icon switches to the outline. The error is passed
        // to showError before that check on both outcomes.
        PushManager.getInstance().removeFavoriteManufacturer(this.manufacturer.getId(), new ResultCallback() {
          @Override
          public void onResult(ApiError error) {

            DialogUtils.hideProgress(ViewManufacturerActivity.instance, "Progress");
            DialogUtils.showError(ViewManufacturerActivity.instance, error);
            if (error == null) {
              ViewManufacturerActivity.setFavorite(ViewManufacturerActivity.instance, false);

              if (ViewManufacturerActivity.instance != null) {
                Drawable drawable = ContextCompat.getDrawable(
                      ViewManufacturerActivity.instance, R.drawable.ic_favorite_border_white_24dp);
                ViewManufacturerActivity.instance.favorButton.setImageDrawable(drawable);
              }
            }
          }
        });
      }
      else {
          logEvent("Add-Favor-Manuf");
          // The limit message is formatted now, with the current maximum from Api, so the callback
          // can use it without touching resources.
          final String favorMessage = getString(R.string.favor_reach_max_user,
                                                Api.getInstance().getMaxUserFavorites());
          PushManager.getInstance().addFavoriteManufacturer(this.manufacturer.getId(),
            new ResultCallback() {
              @Override
              public void onResult(ApiError error) {

                DialogUtils.hideProgress(ViewManufacturerActivity.instance, "Progress");
                if (error == null) {
                  ViewManufacturerActivity.setFavorite(ViewManufacturerActivity.instance, true);

                  if (ViewManufacturerActivity.instance != null) {
                    Drawable drawable = ContextCompat.getDrawable(ViewManufacturerActivity.instance,
                                                                     R.drawable.ic_favorite_white_24dp);
                    ViewManufacturerActivity.instance.favorButton.setImageDrawable(drawable);
                  }
                }
                else {
                  // "OutOfRange" marks the favorite limit. A member level above 0 gets dialog 1,
                  // which offers to remove the oldest favorite. Level 0 or below gets dialog 2
                  // with the formatted limit text and a tip jar button. Any other error goes
                  // straight to showError.
                  if (error.hasCode("OutOfRange")) {
                    if (PushManager.getInstance().getMemberLevel() > 0) {
                      BaseActivity.logActivityEvent(ViewManufacturerActivity.instance, "Add-Favor-Manuf-Max-Reached-Member");

                      DialogUtils.showConfirm(ViewManufacturerActivity.instance,
                          R.string.favor_reach_max_member,
                          R.string.cancel_btn, R.string.remove_less,
                          1);
                    }
                    else {
                        BaseActivity.logActivityEvent(ViewManufacturerActivity.instance, "Add-Favor-Manuf-Max-Reached-User");
                        DialogUtils.showConfirmText(ViewManufacturerActivity.instance,
                                              favorMessage,
                                              R.string.cancel_btn, R.string.tip_jar,
                                              2);
                    }
                  }
                  else
                    DialogUtils.showError(ViewManufacturerActivity.instance, error);
                }
              }
          });
      }
    }
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {

      // Editing also requires login. The editor receives a ManufacturerCopy built from the current
      // manufacturer. It is started without a result, so nothing comes back here.
      case R.id.Edit:
        if (!PushManager.getInstance().isLoggedIn())
          DialogUtils.showLoginRequired(this);
        else {
          Intent intent = new Intent(this, EditManufacturerActivity.class);
          intent.putExtra("Manuf", new ManufacturerCopy(this.manufacturer));
          startActivity(intent);
        }
        break;

      case R.id.Favor:
        this.onFavorClicked();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Registered before the UI is built, so callbacks started from this screen can find it.
    ViewManufacturerActivity.instance = this;

    setContentView(R.layout.activity_view_manufacturer);

    // The intent must carry a Manufacturer under "Manuf"; the following lines dereference it
    // without a check.
    this.manufacturer =
          (Manufacturer) getIntent().getSerializableExtra("Manuf");

    getSupportActionBar().setTitle(this.manufacturer.getName());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(false);

    // The custom toolbar layout supplies the Edit and Favor buttons that are looked up next.
    getSupportActionBar().setCustomView(R.layout.view_act_favor_toolbar);
    getSupportActionBar().setDisplayShowCustomEnabled(true);

    ImageButton editButton = (ImageButton) findViewById(R.id.Edit);
    editButton.setOnClickListener(this);

    this.favorButton = (ImageButton) findViewById(R.id.Favor);
    this.favorButton.setOnClickListener(this);

    Drawable drawable = null;

    // The initial icon is chosen from the flag carried in the intent; callbacks update it later.
    if (manufacturer.isFavorite())
      drawable =
          ContextCompat.getDrawable(this, R.drawable.ic_favorite_white_24dp);
    else {
      drawable =
          ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_white_24dp);
    }
    this.favorButton.setImageDrawable(drawable);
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

    // Re-registers the screen because onSaveInstanceState clears the field. Returning without
    // recreation must restore it so pending callbacks reach the views again.
    ViewManufacturerActivity.instance = this;

    super.onResume();

    TextView title = (TextView) findViewById(R.id.title);
    final ImageView logo = (ImageView) findViewById(R.id.image);
    TextView country = (TextView) findViewById(R.id.country);
    final Button goBtn = (Button) findViewById(R.id.GoBtn);

    title.setText(manufacturer.getName());
    country.setText(manufacturer.getCountry());
    // An empty website disables the button and labels it "no". getWebsite() must not return null
    // here.
    if (manufacturer.getWebsite().isEmpty()) {
      goBtn.setText(R.string.no);
      goBtn.setEnabled(false);
    }
    else {
      goBtn.setText(R.string.go);
      goBtn.setEnabled(true);
      // The URL is read through instance at click time, so the button uses the manufacturer the
      // registered screen holds then.
      goBtn.setOnClickListener(new Button.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (ViewManufacturerActivity.instance != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                              Uri.parse(ViewManufacturerActivity.instance.manufacturer.getWebsite()));
            ViewManufacturerActivity.instance.startActivity(browserIntent);
          }
        }
      });
    }

    // Show the cached logo, or a placeholder while it is downloaded
    final String logoPath = this.manufacturer.getLogoPath(0, 0);
    // An empty path means there is no logo, and only the placeholder is shown.
    if (logoPath.length() == 0)
      logo.setImageDrawable(ContextCompat.getDrawable(
          getBaseContext(), R.drawable.ic_no_logo_big));
    else {
      File file = new File(logoPath);
      // A cached file is decoded directly on the calling thread.
      if (file.isFile() && file.exists()) {
        Bitmap bmp = BitmapFactory.decodeFile(logoPath);
        logo.setImageBitmap(bmp);
      }
      else {
        logo.setImageDrawable(ContextCompat.getDrawable(
            getBaseContext(), R.drawable.ic_no_logo_big));
        // Without a cached file, the placeholder is shown, the image is downloaded to logoPath,
        // and the file is decoded from there on success. The callback uses the captured logo view,
        // not instance.
        Api.getInstance().downloadImage(this.manufacturer.getLogoUrl(), logoPath, 0, 0,
                      new ResultCallback() {
                        @Override
                        public void onResult(ApiError error) {

                          if (error == null) {
                            Bitmap bmp = BitmapFactory.decodeFile(logoPath);
                            logo.setImageBitmap(bmp);
                          }
                          else {
                            logo.setImageDrawable(ContextCompat.getDrawable(
                                ViewManufacturerActivity.this.getBaseContext(),
                                R.drawable.ic_no_logo_big));
                          }
                        }
                      });
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Cleared before the superclass saves state, so callbacks arriving afterwards skip dialogs and
    // icon changes.
    ViewManufacturerActivity.instance = null;
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    // Only the registered screen clears the field, so destroying an older instance does not
    // unregister a newer one.
    if (ViewManufacturerActivity.instance == this)
      ViewManufacturerActivity.instance = null;
    super.onDestroy();
  }
}
