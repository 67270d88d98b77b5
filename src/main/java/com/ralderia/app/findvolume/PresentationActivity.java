/*
 * Shows a swipeable six-page introduction whose pages come from parallel string-resource arrays,
 * with a page indicator that follows the selected page. The activity hosts a ViewPager fed by a
 * fragment adapter. Each page is a PagerFragment that reads its title, content and button flag
 * from its arguments. Only the last page shows the start button, and its click stores a shown flag
 * through App and finishes the activity.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.PagerViewIndicator;

public class PresentationActivity extends AppCompatActivity {

    @BindView(R.id.Pager)
    ViewPager rPager;
    @BindView(R.id.PagerIndicator)
    PagerViewIndicator rIndicator;

    private PresentationPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.activity_findvol_presentation);
        // Fills rPager and rIndicator from the layout; both are used right below.
        ButterKnife.bind(this);

        pagerAdapter = new PresentationPagerAdapter(getSupportFragmentManager());
        rPager.setAdapter(pagerAdapter);
        rPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                rIndicator.setiSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The page count comes from the same array as getCount, so the indicator and the pager
        // agree.
        rIndicator.setiPagesNumber(PresentationPagerAdapter.titleIds.length);
    }

    private static class PresentationPagerAdapter extends FragmentPagerAdapter {
        /**
         * The three arrays are read in parallel by position and must keep the length of titleIds,
         * which getCount returns. A shorter array would make getItem index past its end.
         */
        public static final int[] titleIds = {
                R.string.presentation_title_0,
                R.string.presentation_title_1,
                R.string.presentation_title_2,
                R.string.presentation_title_3,
                R.string.presentation_title_4,
                R.string.presentation_title_5
        };
        public static final int[] contentIds = {
                R.string.presentation_content_0,
                R.string.presentation_content_1,
                R.string.presentation_content_2,
                R.string.presentation_content_3,
                R.string.presentation_content_4,
                R.string.presentation_content_5
        };
        /**
         * Only position 5, the last page, turns the start button on.
         */
        public static final boolean[] showButtonFlags = {
                false, false, false, false, false, true
        };

        public PresentationPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titleIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            return PagerFragment.newInstance(titleIds[position], contentIds[position], showButtonFlags[position]);
        }
    }

    public static class PagerFragment extends Fragment {

        @BindView(R.id.Title)
        TextView rTitleLab;
        @BindView(R.id.Content)
        TextView rContentLab;
        @BindView(R.id.BtnStartChoice)
        Button rBtnStartChoice;

        /**
         * Values travel in the arguments bundle so a re-created fragment can read them again in
         * onCreateView.
         */
        public static PagerFragment newInstance(int titleResId, int contentResId, boolean showButton) {
            Bundle args = new Bundle();
            args.putInt("TITLE_KEY", titleResId);
            args.putInt("CONTENT_KEY", contentResId);
            args.putBoolean("SHOW_BTN_KEY", showButton);
            PagerFragment result = new PagerFragment();
            result.setArguments(args);
            return result;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Every page inflates the same layout and differs only by its argument values.
            View view = inflater.inflate(R.layout.fragment_findvol_presentation_0, container, false);
            ButterKnife.bind(this, view);

            rTitleLab.setText(getArguments().getInt("TITLE_KEY"));
            rContentLab.setText(getArguments().getInt("CONTENT_KEY"));
            // GONE rather than INVISIBLE, so a hidden button takes no space.
            rBtnStartChoice.setVisibility(getArguments().getBoolean("SHOW_BTN_KEY") ? View.VISIBLE : View.GONE);

            return view;
        }

        @OnClick(R.id.BtnStartChoice)
        @Optional
        public void OnClick() {
            // Stores 1 under the shown key through App, then closes the hosting activity.
            App.getInstance().putInt("FINDVOL_PRESENTATION_SHOWED_KEY", 1);
            getActivity().finish();
        }
    }
}
