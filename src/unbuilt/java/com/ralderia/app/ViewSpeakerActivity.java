/*
 * Shows one speaker taken from the intent under "SPEAKER_KEY" in two tabbed pages, specs and
 * reviews. A toolbar offers edit and favorite buttons, a Choose button selects the speaker, and a
 * floating button writes or edits a review. Favorite changes and the limit dialogs work through
 * the static instance field and PushManager callbacks. Editing is started with request code 1000;
 * its returned speaker replaces the field and is pushed into the specs page through the pager
 * adapter's tag map. The adapter records fragment tags in instantiateItem so that findFragment can
 * later reach a page from its position.
 */
package com.ralderia.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.PushManager;
import com.ralderia.core.ResultCallback;
import com.ralderia.core.Review;
import com.ralderia.core.Speaker;
import com.ralderia.core.SpeakerCopy;
import com.ralderia.core.SpeakerSet;

import java.util.HashMap;

/**
 * Acts as listener for its own buttons, the rating dialog, both pages and the confirm dialogs, so
 * each of them calls back into this activity.
 */
public class ViewSpeakerActivity  extends BaseActivity
                                  implements ImageButton.OnClickListener,
                                             RateDialog.RatingListener,
                                             ReviewsFragment.Listener,
                                             SpecsFragment.Listener,
                                             ConfirmDialog.ConfirmListener {

  // Activity currently shown; cleared when its state is saved
  private static ViewSpeakerActivity instance = null;
  /**
   * Set from the intent in onCreate and replaced when the edit screen returns a result.
   */
  private Speaker               speaker;
  private ImageButton           favorButton;
  /**
   * Kept so onActivityResult can reach the specs fragment through findFragment.
   */
  private SpeakerPagerAdapter   pagerAdapter;
  private ViewPager             viewPager;
  /**
   * The review button, visible only while page 1 is selected.
   */
  private FloatingActionButton  fab;

  /**
   * A null viewAct means no screen is registered, and the call does nothing. Otherwise the
   * speaker's flag changes and the speaker is stored back in the intent under "SPEAKER_KEY".
   */
  private static void setFavorite(ViewSpeakerActivity viewAct,
                                  boolean             favor) {
    if (viewAct != null) {
      viewAct.speaker.setFavorite(favor);
      viewAct.getIntent().putExtra("SPEAKER_KEY", viewAct.speaker);
    }
  }

  @SuppressLint("WrongViewCast")
  @Override
  protected void applyLayoutMargins() {

    // Both the main content and the bottom frame get their layout params adjusted with the same
    // value.
    adjustMainLayout(findViewById(R.id.main_content).getLayoutParams(), 49);
    adjustBottomLayout(findViewById(R.id.BottomFrame).getLayoutParams(), 49);
  }

  @Override
  public void onRatingChanged(RateDialog.Rating rating) {
  }

  /**
   * Opens the rating dialog for this speaker, tagged "ShortRateDialog", for logged-in users only;
   * others get the login prompt.
   */
  @Override
  public void showRateDialog() {

    if (!PushManager.getInstance().isLoggedIn())
      DialogUtils.showLoginRequired(ViewSpeakerActivity.instance);
    else {
      RateDialog rateDialog = RateDialog.newInstance(this.speaker);
      rateDialog.show(getSupportFragmentManager(), "ShortRateDialog");
    }
  }

  /**
   * Passes the review in a bundle under "REVIEW_KEY" to the review screen.
   */
  @Override
  public void openReview(Review review) {

    Bundle bundle = new Bundle();
    bundle.putSerializable("REVIEW_KEY", review);

    Intent intent = new Intent(this, ViewReviewActivity.class);
    intent.putExtras(bundle);

    startActivity(intent);
  }

  @Override
  public void onDialogAction(ConfirmDialog dialog, int action) {

    // Dialog ids 1 and 2 come from the limit handling in toggleFavorite. Action 1 on dialog 1 pops
    // the last favorite; action 1 on dialog 2 opens BuyDialog. Other actions do nothing.
    switch (dialog.getDialogId()) {
      case 1:
        switch (action) {
          case 1:
            logEvent("Btn-Pop-Last-Favor-Manuf");
            DialogUtils.showProgress(ViewSpeakerActivity.instance, "Progress");
            PushManager.getInstance().popLastFavorite(new ResultCallback() {
              @Override
              public void onResult(ApiError error) {
                DialogUtils.hideProgress(ViewSpeakerActivity.instance, "Progress");
                DialogUtils.showError(ViewSpeakerActivity.instance, error);
              }
            });
        }
        break;
      case 2:
        switch (action) {
          case 1:
            startActivity(new Intent(this, BuyDialog.class));
            break;
        }
        break;
    }
  }

  /**
   * Requires login. It chooses remove or add from the current flag, which flips only in the
   * success callback, so repeated presses before a reply repeat the same request.
   */
  public void toggleFavorite() {

    if (!PushManager.getInstance().isLoggedIn())
      DialogUtils.showLoginRequired(ViewSpeakerActivity.instance);
    else {

      DialogUtils.showProgress(ViewSpeakerActivity.instance, "Progress");

      if (this.speaker.isFavorite()) {
        logEvent("Remove-Favor-Speaker");
        PushManager.getInstance().removeFavoriteSpeaker(this.speaker.getId(), new ResultCallback() {
          @Override
          public void onResult(ApiError error) {

            DialogUtils.hideProgress(ViewSpeakerActivity.instance, "Progress");
            DialogUtils.showError(ViewSpeakerActivity.instance, error);
            if (error == null) {
              ViewSpeakerActivity.setFavorite(ViewSpeakerActivity.instance, false);

              if (ViewSpeakerActivity.instance != null) {
                Drawable drawable = ContextCompat.getDrawable(
                      ViewSpeakerActivity.instance, R.drawable.ic_favorite_border_white_24dp);
                ViewSpeakerActivity.instance.favorButton.setImageDrawable(drawable);
              }
            }
          }
        });
      }
      else {
        logEvent("Add-Favor-Speaker");
        // Formatted before the request so the callback can show the limit text directly.
        final String favorMessage = getString(R.string.favor_reach_max_user,
                                                Api.getInstance().getMaxUserFavorites());
        PushManager.getInstance().addFavoriteSpeaker(this.speaker.getId(),
          new ResultCallback() {
            @Override
            public void onResult(ApiError error) {

              DialogUtils.hideProgress(ViewSpeakerActivity.instance, "Progress");
              if (error == null) {
                ViewSpeakerActivity.setFavorite(ViewSpeakerActivity.instance, true);

                if (ViewSpeakerActivity.instance != null) {
                  Drawable drawable = ContextCompat.getDrawable(ViewSpeakerActivity.instance,
                        R.drawable.ic_favorite_white_24dp);
                  ViewSpeakerActivity.instance.favorButton.setImageDrawable(drawable);
                }
              }
              else {
                // "OutOfRange" means the favorite limit is reached. A member level above 0 gets
                // dialog 1, which offers to remove the oldest favorite. Level 0 or below gets
                // dialog 2 with the tip jar. Other errors go to showError.
                if (error.hasCode("OutOfRange")) {
                  if (PushManager.getInstance().getMemberLevel() > 0) {
                    BaseActivity.logActivityEvent(ViewSpeakerActivity.instance, "Add-Favor-Speaker-Max-Reached-Member");

                    DialogUtils.showConfirm(ViewSpeakerActivity.instance,
                        R.string.favor_reach_max_member,
                        R.string.cancel_btn, R.string.remove_less,
                        1);
                  }
                  else {
                    BaseActivity.logActivityEvent(ViewSpeakerActivity.instance, "Add-Favor-Speaker-Max-Reached-User");
                    DialogUtils.showConfirmText(ViewSpeakerActivity.instance,
                                          favorMessage,
                                          R.string.cancel_btn, R.string.tip_jar,
                                          2);
                  }
                }
                else
                  DialogUtils.showError(ViewSpeakerActivity.instance, error);
              }
            }
          });
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Any result code other than RESULT_CANCELED counts, as long as data is present.
    if  (!(resultCode == RESULT_CANCELED) && (data != null)) {
      switch (requestCode) {
        // Request 1000 is the edit screen. The returned speaker replaces the field, and only the
        // specs page at position 0 is told about it. The adapter's own speaker is left as it was.
        case 1000:
          this.speaker = (Speaker) data.getSerializableExtra("SPEAKER_KEY");

          SpecsFragment frag = (SpecsFragment) this.pagerAdapter.findFragment(0);
          frag.updateSpeaker(this.speaker);
          break;
      }
    }
    // Results for other request codes, such as 1001 from the review editor, only reach the
    // superclass.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {

    // Dispatch is by view type and then id: ChooseBtn is a Button, while Edit and Favor are
    // ImageButtons.
    if (v instanceof Button) {
      switch (v.getId()) {

        case R.id.ChooseBtn:
          // The speaker is selected locally and reported to the server; the server result is
          // ignored. The app then returns to MainActivity, clearing the activities above it.
          SpeakerSet.getInstance().select(this.speaker);
          Api.getInstance().selectSpeaker(this.speaker, new ResultCallback() {
            @Override
            public void onResult(ApiError error) { }
          });
          startActivity(new Intent(getApplicationContext(), MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
          break;
      }
    }

    if (v instanceof ImageButton) {
      switch (v.getId()) {

        case R.id.Edit:
          if (!PushManager.getInstance().isLoggedIn())
            DialogUtils.showLoginRequired(this);
          else {
            Intent intent = new Intent(this, EditSpeakerActivity.class);
            intent.putExtra("SPEAKER_KEY", new SpeakerCopy(this.speaker));
            // Request code 1000 ties this launch to the branch in onActivityResult that reads the
            // edited speaker back.
            startActivityForResult(intent, 1000);
          }
          break;

        case R.id.Favor:
          this.toggleFavorite();
          break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Set before super.onCreate, so the value is already in place while the base class's onCreate
    // runs.
    autoLayout = false;
    super.onCreate(savedInstanceState);

    ViewSpeakerActivity.instance = this;

    setContentView(R.layout.activity_speaker_view);

    // initialize the Speaker Object from data in the intent
    if (getIntent() != null)
      this.speaker = (Speaker) getIntent().getSerializableExtra("SPEAKER_KEY");

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setTitle(this.speaker.getName());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(false);

    LayoutInflater inflater = LayoutInflater.from(this);
    // The right-aligned custom bar holds the Edit and Favor buttons that are looked up further
    // down.
    View customBar = inflater.inflate(R.layout.view_act_favor_toolbar, null);
    ActionBar.LayoutParams params =
        new ActionBar.LayoutParams(Gravity.RIGHT);
    getSupportActionBar().setCustomView(customBar, params);
    getSupportActionBar().setDisplayShowCustomEnabled(true);

    // The adapter keeps the speaker given here and builds both pages from it.
    this.pagerAdapter = new SpeakerPagerAdapter(getSupportFragmentManager(), this.speaker);
    this.viewPager    = (ViewPager) findViewById(R.id.container);
    this.viewPager.setAdapter(this.pagerAdapter);
    // The review button is only shown on the reviews page
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) { }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

      // Position 0 hides the button and position 1 shows it, read through instance in case the
      // screen is no longer registered.
      @Override
      public void onPageSelected(int position) {

        if (ViewSpeakerActivity.instance != null) {
          switch (position) {
            case 0:
              ViewSpeakerActivity.instance.fab.setVisibility(View.GONE);
              break;
            case 1:
              ViewSpeakerActivity.instance.fab.setVisibility(View.VISIBLE);
              break;
          }
        }
      }
    });

    TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
    tabLayout.setupWithViewPager(viewPager);

    this.fab = (FloatingActionButton) findViewById(R.id.fab);
    // Opens the review editor with the speaker under request code 1001, for logged-in users only.
    this.fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (ViewSpeakerActivity.instance != null) {
          if (!PushManager.getInstance().isLoggedIn())
            DialogUtils.showLoginRequired(ViewSpeakerActivity.instance);
          else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SPEAKER_KEY", ViewSpeakerActivity.instance.speaker);

            Intent intent = new Intent(ViewSpeakerActivity.instance, EditReviewActivity.class);
            intent.putExtras(bundle);

            ViewSpeakerActivity.instance.startActivityForResult(intent, 1001);
          }
        }
      }
    });
    // A review id of 0 means the user has no review yet, so the button shows a plus; otherwise it
    // shows an edit icon.
    if (this.speaker.getUserReviewId() == 0)
      this.fab.setImageDrawable(
          ContextCompat.getDrawable(
              getBaseContext(), R.drawable.ic_plus_icon_2));
    else {
      this.fab.setImageDrawable(
          ContextCompat.getDrawable(
              getBaseContext(), R.drawable.ic_edit_white_24dp));
    }
    // Hidden at start because the pager opens on the specs page.
    this.fab.setVisibility(View.GONE);

    Button chooseBtn = (Button) findViewById(R.id.ChooseBtn);
    chooseBtn.setOnClickListener(this);

    ImageButton editBtn = (ImageButton) findViewById(R.id.Edit);
    editBtn.setOnClickListener(this);

    this.favorButton = (ImageButton) findViewById(R.id.Favor);
    this.favorButton.setOnClickListener(this);

    Drawable drawable = null;

    if (this.speaker.isFavorite())
      drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_favorite_white_24dp);
    else {
      drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_white_24dp);
    }
    this.favorButton.setImageDrawable(drawable);

    // Both content fields are filled before startContentTracking is called.
    this.contentLabel = Api.getInstance().getContentLabel(this.speaker);
    this.contentLink  = Api.getInstance().getContentLink(Api.CalcType.Speakers,
                              this.speaker.getCode());

    startContentTracking();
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

    // Restores the registration that onSaveInstanceState cleared.
    ViewSpeakerActivity.instance = this;

    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Only the registered screen clears the field, so a newer instance is not unregistered.
    if (ViewSpeakerActivity.instance == this)
      ViewSpeakerActivity.instance = null;
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Cleared before saving so later callbacks skip UI work on this screen.
    ViewSpeakerActivity.instance = null;
    super.onSaveInstanceState(outState);
  }


  /**
   * Serves two pages: specs at 0 and reviews at 1. It also remembers each page's fragment tag.
   */
  public class SpeakerPagerAdapter extends FragmentPagerAdapter {

    private Speaker                    speaker;
    // Fragment tags by page position, used to look pages up again
    private HashMap<Integer, String>   fragmentTags;

    public SpeakerPagerAdapter(FragmentManager fm, Speaker speaker) {
      super(fm);
      this.fragmentTags = new HashMap<>();
      this.speaker      = speaker;
    }

    @Override
    public Fragment getItem(int position) {

      Fragment fragment = null;

      switch (position) {
        // getItem is called only when the fragment manager has no fragment for a position yet;
        // positions outside 0 and 1 return null, but getCount limits positions to those two.
        case 0: fragment = SpecsFragment.newInstance(this.speaker); break;
        case 1: fragment = ReviewsFragment.newInstance(this.speaker); break;
      }

      return fragment;
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

      String title = null;
      switch (position) {
        case 0: title = ViewSpeakerActivity.this.getString(R.string.specs); break;
        case 1: title = ViewSpeakerActivity.this.getString(R.string.reviews); break;
      }
      return title;
    }

    /**
     * FragmentPagerAdapter may return a fragment the manager already holds instead of calling
     * getItem. Recording the tag here covers both cases, and a later call for the same position
     * overwrites the entry.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

      Object obj = super.instantiateItem(container, position);
      if (obj instanceof Fragment) {
        Fragment f = (Fragment)obj;
        String tag = f.getTag();
        this.fragmentTags.put(position, tag);
      }

      return obj;
    }

    /**
     * Returns null when the position has not been instantiated since this adapter was created, or
     * when the manager no longer holds a fragment with the recorded tag.
     */
    public Fragment findFragment(int position) {

      Fragment frag = null;
      String   tag = this.fragmentTags.get(position);
      if (tag != null)
        frag = ViewSpeakerActivity.this.getSupportFragmentManager().findFragmentByTag(tag);

      return frag;
    }
  }
}
