/*
 * Base MVP activity that hosts a fragment back stack, routes menus and back navigation to the top
 * fragment when it is a MenuHost, and shows loading through a loading view or a preloader
 * fragment. Presenter events are subscribed once the view state is ready. Pushed fragments are
 * tagged with the name of their back stack entry, which getCurrentFragment relies on.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.app.AnimIds;
import app.base.BaseApplication;
import app.base.LifecycleApplication;
import app.base.StringIds;
import app.base.ViewIds;
import app.util.LoadMoreAdapter;
import app.util.StringUtils;
import app.util.ToastUtils;

import butterknife.ButterKnife;

import app.mvp.base.StatefulMvpActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>, VS extends ViewState<V>> extends StatefulMvpActivity<V, P, VS> implements BaseView {

    protected Toolbar toolbar;

    protected View loadingView;

    /**
     * Mirrors preloader visibility; while it is true, back presses and the home button are
     * ignored.
     */
    protected boolean loading;

    protected CompositeDisposable disposables = new CompositeDisposable();

    protected boolean homeAsUpEnabled = true;

    protected boolean hideTitle = false;


    /**
     * Zero lets PreloaderFragment fall back to its default layout.
     */
    int preloaderLayoutRes = 0;

    private LoadMoreAdapter loadingListener = null;

    /**
     * Back stack depth treated as this activity's root; only above it does a back press first
     * notify the top fragment's onBackNavigation.
     */
    protected int baseBackStackCount = 0;


    public void initialize() {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }


    private void subscribePresenter() {
        presenter.subscribeEvents();
    }


    @Override
    public void Close() {
        finish();
    }


    @Override
    public void setLoading(boolean isLoading) {
        viewState.setLoading(isLoading);
        if (loadingListener != null) loadingListener.setShowFooter(isLoading);
    }

    @Override
    public void showError(String errorMessage) {
        if (errorMessage == null) ToastUtils.showToast(getApplicationContext(), StringIds.DEFAULT_ERROR, Toast.LENGTH_LONG);
        else ToastUtils.showToastMessage(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
        // Any error also clears both loading indicators so the screen accepts input again.
        setLoading(false);
        setPreloaderVisible(false);
    }


    /**
     * Позволяет получить доступ к global scope of dependency injection инстансу
     */
    public <T> T getAppComponent() {
        if (getApplication() instanceof BaseApplication) {
            // The application must be one of these two types; for any other type the second cast
            // throws ClassCastException.
            return (T) ((BaseApplication) getApplication()).getComponent();
        }
        return (T) ((LifecycleApplication) getApplication()).getComponent();
    }

    /**
     * Обнаружить экшен хост на текущем фрагменте
     */
    protected MenuHost getCurrentMenuHost() {

        Fragment lastFragment = getCurrentFragment();

        if (lastFragment instanceof MenuHost) {
            return (MenuHost) lastFragment;
        }
        return null;
    }

    /**
     * Обнаружить текущий фрагмент
     */
    protected Fragment getCurrentFragment() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return null;


        androidx.fragment.app.FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);


        // This lookup works because commitFragment uses the same name as both the fragment tag and
        // the back stack entry name.
        return getSupportFragmentManager().findFragmentByTag(backEntry.getName());
    }


    public void pushFragment(int container, Fragment fragment) {
        pushFragmentAnimated(container, fragment, 0, 0);
    }

    public void pushFragmentAnimated(int container, Fragment fragment, int enterAnimation, int exitAnimation) {

        String tag = "FRAGMENT-%d";


        commitFragment(container, fragment, StringUtils.format(tag, getSupportFragmentManager().getBackStackEntryCount()), enterAnimation, exitAnimation);
    }


    public void commitFragment(int container, Fragment fragment, String name, int enterAnimation, int exitAnimation) {

        // A zero animation selects the defaults. A nonzero exitAnimation is reused for the exit,
        // pop-enter and pop-exit slots, while enterAnimation affects only the enter slot.
        getSupportFragmentManager().
                beginTransaction().

                setCustomAnimations(
                        enterAnimation == 0 ? AnimIds.FRAGMENT_ENTER : enterAnimation,
                        exitAnimation == 0 ? AnimIds.FRAGMENT_EXIT : exitAnimation,
                        exitAnimation == 0 ? AnimIds.FRAGMENT_POP_ENTER : exitAnimation,
                        exitAnimation == 0 ? AnimIds.FRAGMENT_POP_EXIT : exitAnimation)
                .replace(container, fragment, name)
                .addToBackStack(name)
                .commit();
    }

    /**
     * Only notifies the top MenuHost fragment; the caller performs the actual back stack pop.
     */
    protected void popFragment() {
        MenuHost currentFragment = getCurrentMenuHost();

        if (currentFragment != null)
            currentFragment.onBackNavigation();
    }

    protected void setLoadingListener(LoadMoreAdapter loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onViewStateReady() {
        // Posting defers the subscription to a later pass of the main looper instead of running it
        // inside the view-state callback; subscribeEvents subscribes at most once anyway.
        new Handler(getMainLooper()).post(() -> subscribePresenter());
    }


    @Override
    public void onBackPressed() {
        // While loading is true, the press is dropped entirely. Above baseBackStackCount, the top
        // fragment is told first, then the default handling pops an entry or finishes.
        if (!loading) {
            if (getSupportFragmentManager().getBackStackEntryCount() > baseBackStackCount)
                popFragment();
            super.onBackPressed();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // This runs after setContentView, so the bound views exist; the toolbar becomes the action
        // bar only if the layout contains one.
        ButterKnife.bind(this);
        toolbar = findViewById(ViewIds.TOOLBAR);
        loadingView = findViewById(ViewIds.LOADING_VIEW);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(!hideTitle);
            if (homeAsUpEnabled)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void createOptionsMenu(Menu menu) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // A top MenuHost fragment owns the menu; if its getMenuResId is zero the menu stays empty,
        // and createOptionsMenu is not called.
        MenuHost currentFragment = getCurrentMenuHost();

        if (currentFragment != null) {
            if (currentFragment.getMenuResId() != 0) {
                getMenuInflater().inflate(currentFragment.getMenuResId(), menu);
                currentFragment.populateMenu(menu);
            }
        } else {
            createOptionsMenu(menu);
        }


        return true;
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        MenuHost currentFragment = getCurrentMenuHost();


        // Returns only the fragment's answer, so the home handling below still returns false
        // unless the fragment claimed the item.
        boolean selected = false;

        if (currentFragment != null) {
            selected = currentFragment.onMenuItemSelected(item);
        }

        if (item.getItemId() == android.R.id.home && !loading) {

            // Home with a non-empty stack notifies the fragment and pops one entry; with an empty
            // stack it finishes the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                popFragment();
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
        return selected;
    }

    @Override
    public void setPreloaderVisible(boolean visible) {
        viewState.setPreloaderVisible(visible);

        // Only the preloader, not setLoading, sets this flag, so only the preloader blocks back
        // and home.
        loading = visible;


        if (this.loadingView != null) {
            this.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            if (visible) {

                // With no loading view, a PreloaderFragment is added under PRELOADER_TAG;
                // commitAllowingStateLoss lets this proceed even after the state is saved.
                PreloaderFragment fragment = PreloaderFragment.newInstance(preloaderLayoutRes);

                getSupportFragmentManager().beginTransaction().add(fragment, "PRELOADER_TAG").commitAllowingStateLoss();

            } else {

                // Removal finds the fragment by the same tag and does nothing when none is
                // present.
                Fragment preloaderFragment = getSupportFragmentManager().findFragmentByTag("PRELOADER_TAG");

                if (preloaderFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(preloaderFragment).commitAllowingStateLoss();
                }
            }

        }
    }


}
