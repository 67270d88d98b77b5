/*
 * Base MVP fragment that serves BaseActivity as a MenuHost: it supplies a menu resource and
 * answers menu items through its own option handlers. With its own toolbar, it inflates the menu
 * there and drives the navigation icon. Preloader requests are forwarded to a BaseActivity host,
 * and presenter events are subscribed once the view state is ready. View bindings live from
 * onViewCreated until onDestroyView.
 */
package app.ui;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseApplication;
import app.base.DrawableIds;
import app.base.LifecycleApplication;
import app.base.StringIds;
import app.base.ViewIds;
import app.util.KeyboardUtils;
import app.util.LoadMoreAdapter;
import app.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.base.StatefulMvpFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, VS extends ViewState<V>> extends StatefulMvpFragment<V, P, VS>
        implements BaseView, MenuHost {


    protected Toolbar toolbar;

    protected CompositeDisposable disposables = new CompositeDisposable();


    private LoadMoreAdapter loadingListener = null;


    private Unbinder unbinder = null;

    protected boolean showNavigationIcon = true;


    /**
     * At or below this back stack depth, the navigation icon finishes the activity instead of
     * popping.
     */
    protected int baseBackStackCount = 0;

    @Override
    public void populateMenu(Menu menu) {
        // Delegates to onPrepareOptionsMenu, so subclasses adjust the menu that the activity
        // inflated there.
        onPrepareOptionsMenu(menu);

    }

    @Override
    public void onBackNavigation() {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {


        // The fragment's own handlers answer; the activity's home handling runs either way.
        return onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialize();
    }


    public void initialize() {

    }


    @Override
    public void onDestroy() {

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Makes the activity rebuild its menu, so that the menu follows whichever fragment is now
        // on top.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();

        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();


    }

    @Override
    public int getMenuResId() {
        // Zero means no menu: the toolbar inflates nothing and BaseActivity leaves its menu empty.
        return 0;
    }

    private void subscribePresenter() {
        presenter.subscribeEvents();
    }

    @Override
    public void onViewStateReady() {
        // getContext() must be non-null here, so this expects the fragment to be attached when the
        // view state becomes ready.
        new Handler(getContext().getMainLooper()).post(() -> subscribePresenter());
    }


    protected Application getHostApplication() {
        // Null when getActivity() is null, so getAppComponent needs an attached fragment.
        return getActivity() == null ? null : getActivity().getApplication();
    }


    @Override
    public void Close() {
        // The keyboard is hidden only when attached; the pop goes to the parent manager and does
        // nothing if its stack is empty.
        if (getActivity() != null)
            KeyboardUtils.hideKeyboard(getActivity());
        getParentFragmentManager().popBackStack();
    }


    @Override
    public void setLoading(boolean isLoading) {
        viewState.setLoading(isLoading);
        if (loadingListener != null) loadingListener.setShowFooter(isLoading);
    }

    @Override
    public void showError(String errorMessage) {
        if(errorMessage == null) ToastUtils.showToast(getContext(), StringIds.DEFAULT_ERROR, Toast.LENGTH_LONG);
        else ToastUtils.showToastMessage(getContext(), errorMessage, Toast.LENGTH_LONG);
        setLoading(false);
        setPreloaderVisible(false);
    }

    /**
     * Позволяет получить доступ к global scope of dependency injection инстансу
     */
    public <T> T getAppComponent() {

        if (getHostApplication() instanceof BaseApplication) {
            return (T) ((BaseApplication) getHostApplication()).getComponent();
        }

        // For a detached fragment, or an application of neither type, this ends in an exception
        // rather than returning null.
        return (T) ((LifecycleApplication) getHostApplication()).getComponent();
    }


    protected void setLoadingListener(LoadMoreAdapter adapter) {
        this.loadingListener = adapter;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        toolbar = view.findViewById(ViewIds.TOOLBAR);

        if (toolbar != null) {

            // A fragment with its own toolbar handles its menu and item clicks there; without one,
            // it asks the activity to rebuild the action bar menu from getMenuResId.
            if (getMenuResId() != 0) {
                toolbar.inflateMenu(getMenuResId());
            }

            toolbar.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));


            if (showNavigationIcon) {
                toolbar.setNavigationIcon(DrawableIds.ICON_RES);
                toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
            }

        } else {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    private void onNavigationClick(View v) {

        // Above baseBackStackCount, the navigation icon pops one entry; otherwise it finishes the
        // host activity, which needs the fragment to be attached.
        if (getParentFragmentManager().getBackStackEntryCount() > baseBackStackCount)
            getParentFragmentManager().popBackStack();
        else
            getActivity().finish();

    }

    @Override
    public void setPreloaderVisible(boolean visible) {
        viewState.setPreloaderVisible(visible);

        // Only a BaseActivity host shows the shared preloader; other hosts get just the view state call.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setPreloaderVisible(visible);
        }
    }
}
