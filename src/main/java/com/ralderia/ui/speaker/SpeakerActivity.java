/*
 * Shows one speaker in three tabs held by a ViewPager: specs, reviews and shared projects. An
 * add-review button is visible only on the reviews page, and the options menu holds a favourite
 * toggle. The presenter loads the speaker from the id in the launching intent and calls
 * showSpeaker, which stores it, titles the screen, creates or refreshes the pager adapter and
 * rebuilds the menu. The review, edit and rate actions open their screens only when
 * nonPersonalizedAds is true and show a default alert otherwise. The two favour-limit alerts come
 * back through onButtonClick by their tag.
 */
package com.ralderia.ui.speaker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppComponent;
import app.model2.Driver;
import app.model2.SpeakerReview;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.app.ReviewDialog;
import com.ralderia.ui.speaker.sharedprojects.SharedProjectsFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SpeakerActivity extends AdBannerActivity<SpeakerView, SpeakerPresenter, SpeakerStatePresenter>
        implements SpeakerView, AlertDialogFragment.AlertListener,
        ReviewDialog.ReviewDialogListener, SpeakerFragment.RateListener,
        ReviewsFragment.ReviewSelectionListener {
    @BindView(R.id.TabsContainer)
    ViewPager rViewPager;
    @BindView(R.id.AddReview)
    FloatingActionButton rAddReviewBtn;
    /**
     * Null until the presenter delivers one; Choose and onCreateOptionsMenu test it first.
     */
    private Driver speaker;
    private SpeakerPagerAdapter pagerAdapter;

    /**
     * Tag 1 is the alert from showFavorLimit and tag 2 the alert from showOutOfRange. Only which
     * == 1 acts, so any other button or tag does nothing.
     */
    @Override
    public void onButtonClick(AlertDialogFragment dialog, int which) {
        switch (dialog.getAlertTag()) {
            case 1:
                if (which == 1)
                    presenter.popLastFavor();
                break;
            case 2:
                if (which == 1)
                    Navigator.openPro(this);
                break;
        }
    }

    @Override
    public void onReviewAction(ReviewDialog.ReviewAction action) {
        if (action == ReviewDialog.ReviewAction.Full) Navigator.openEditReview(this, speaker, null);
    }

    @OnClick(R.id.AddReview)
    public void AddReview() {
        if (nonPersonalizedAds)
            Navigator.openEditReview(this, speaker, null);
        else
            AlertUtils.showDefaultAlert(this);
    }

    /**
     * Ignored until a speaker has been shown, so an early tap does not reach the presenter.
     */
    @OnClick(R.id.ChooseBtn)
    public void Choose(View view) {
        if (speaker != null)
            presenter.chooseSpeaker();
    }

    @Override
    public void Close() {
        Navigator.openMainTabs(this);
    }

    @Override
    public void initialize() {
        ((AppComponent) getAppComponent()).injectSpeaker(presenter);
    }

    /**
     * The view state records the speaker before the null check, so a null speaker is kept there
     * too while the screen itself is left unchanged.
     */
    @Override
    public void showSpeaker(Driver speaker) {
        viewState.setSpeaker(speaker);
        this.speaker = speaker;

        if (speaker != null) {
            getSupportActionBar().setTitle(speaker.getName());

            // The icon depends on whether the user has rated the speaker yet.
            if (speaker.getUserRating() == 0)
                rAddReviewBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getBaseContext(), 2131231060));
            else
                rAddReviewBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getBaseContext(), 2131231019));
            // The button is shown only on page 1, matching the page listener.
            rAddReviewBtn.setVisibility(rViewPager.getCurrentItem() == 1 ? View.VISIBLE : View.GONE);

            // The adapter is built once, with the first speaker. Later calls update its field and
            // the existing first page instead, because FragmentPagerAdapter reuses fragments it
            // already created rather than calling getItem again.
            if (pagerAdapter == null) {
                this.pagerAdapter = new SpeakerPagerAdapter(getSupportFragmentManager(), speaker);
                rViewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.speaker = speaker;
                // If page 0 has not been instantiated yet, this is null; that page is then created
                // later from the speaker just stored in the adapter.
                Fragment first = pagerAdapter.getFragmentAt(0);
                if (first != null)
                    ((SpeakerFragment) first).setSpeaker(speaker);
            }

            // Rebuilds the menu so that onCreateOptionsMenu, now that speaker is set, inflates it
            // and picks the favourite icon.
            invalidateOptionsMenu();
        }
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onAdHidden() {
        setMarginBottom(findViewById(R.id.main_content).getLayoutParams(),
                49);

        setHeight(findViewById(R.id.BottomFrame).getLayoutParams(),
                49);
    }

    /**
     * The speaker id comes from the SPEAKER_KEY intent extra and is 0 when the extra is absent.
     */
    @Override
    public SpeakerPresenter createPresenter() {
        return new SpeakerPresenter(getIntent().getLongExtra("SPEAKER_KEY", 0));
    }

    @Override
    public SpeakerStatePresenter createViewState() {
        return new SpeakerStatePresenter();
    }

    /**
     * The last argument is the alert tag that onButtonClick switches on.
     */
    @Override
    public void showFavorLimit() {
        AlertUtils.showChooseAlertCode(this, R.string.favor_reach_max_member,
                R.string.cancel_btn, R.string.remove_less, 1);
    }

    @Override
    public void showOutOfRange() {
        AlertUtils.showChooseAlertCode(this, R.string.favor_reach_max_user,
                R.string.cancel_btn, R.string.subscribe, 2);
    }

    @Override
    public void onReviewSelected(SpeakerReview speakerReview) {
        Navigator.openViewReview(this, speakerReview);
    }

    /**
     * Uses the same gate as AddReview: the short rating dialog opens only when nonPersonalizedAds
     * is true.
     */
    @Override
    public void onRate() {
        if (!nonPersonalizedAds)
            AlertUtils.showDefaultAlert(this);
        else
            ReviewDialog.newInstance(speaker)
                    .show(getSupportFragmentManager(), "ShortRateDialog");
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // The pager listener holds the activity only weakly, so the listener itself does not keep
        // a finished activity reachable.
        final WeakReference<SpeakerActivity> activityRef = new WeakReference<>(this);

        rViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 2 matches no case, so the button keeps the visibility it had on the
                // previous page.
                if (activityRef.get() != null)
                    switch (i) {
                        case 0:
                            activityRef.get().rAddReviewBtn.setVisibility(View.GONE);
                            break;
                        case 1:
                            activityRef.get().rAddReviewBtn.setVisibility(View.VISIBLE);
                            break;
                    }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_view);

        getSupportActionBar().setTitle("");

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs are tied to the pager before any adapter exists; they get their titles from
        // getPageTitle once showSpeaker sets the adapter.
        tabLayout.setupWithViewPager(rViewPager);
    }

    /**
     * With no speaker yet the menu stays empty; true is still returned, so the menu is displayed
     * once invalidateOptionsMenu fills it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (speaker != null) {
            getMenuInflater().inflate(R.menu.speaker, menu);
            menu.findItem(R.id.Favor).setIcon(androidx.core.content.ContextCompat.getDrawable(this, speaker.isInFavor() ?
                    2131231024 : 2131231023));
        }

        return true;
    }

    /**
     * Both handled items still fall through to the superclass, whose return value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Favor:
                presenter.toggleFavor();
                break;
            case R.id.Edit:
                if (nonPersonalizedAds)
                    Navigator.openEditSpeaker(this, speaker, null);
                else
                    AlertUtils.showDefaultAlert(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the three pages from the speaker it holds. showSpeaker replaces that speaker, which
     * affects pages created afterwards and page 0, which it updates directly.
     */
    public class SpeakerPagerAdapter extends FragmentPagerAdapter {
        private Driver speaker;
        /**
         * Maps each position to the fragment's tag once the page is instantiated.
         * getFragmentAt returns null for positions not recorded yet.
         */
        private HashMap<Integer, String> titles;

        public SpeakerPagerAdapter(FragmentManager fm, Driver speaker) {
            super(fm);
            this.titles = new HashMap<>();
            this.speaker = speaker;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.specs);
                case 1:
                    return getString(R.string.reviews);
                case 2:
                    return getString(R.string.shared_projects_title);
            }

            return null;
        }

        /**
         * Records each page's fragment tag as the pager attaches it, whether the fragment is new
         * or restored, so that getFragmentAt can find it later.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object o = super.instantiateItem(container, position);

            if (o instanceof Fragment) {
                final Fragment fragment = (Fragment) o;
                titles.put(position, fragment.getTag());
            }

            return o;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return SpeakerFragment.newInstance(speaker);
                case 1:
                    return ReviewsFragment.newInstance(speaker);
                case 2:
                    return SharedProjectsFragment.newInstance(speaker);
            }

            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        // Finds an already created page by the tag recorded when it was instantiated.
        public Fragment getFragmentAt(int position) {
            String title = titles.get(position);
            return title != null ? getSupportFragmentManager().findFragmentByTag(title) : null;
        }
    }
}
