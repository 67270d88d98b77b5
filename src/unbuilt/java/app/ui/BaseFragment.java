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

import app.mvp.base.b_2;

import e.a.a.c.a_2;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, VS extends ViewState<V>> extends b_2<V, P, VS>
        implements BaseView, MenuHost {


    protected Toolbar toolbar;

    protected a_2 disposables = new a_2();


    private LoadMoreAdapter loadingListener = null;


    private Unbinder unbinder = null;

    protected boolean showNavigationIcon = true;


    /**
     * Navigation clicks at or below this count finish the activity instead of going back one step.
     */
    protected int baseBackStackCount = 0;

    @Override
    public void populateMenu(Menu menu) {


    }

    @Override
    public void onBackNavigation() {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {


        // The default false leaves the activity's own home handling to run.
        return false;
    }


    @Override
    public void J2(Bundle savedInstanceState) {
        super.J2(savedInstanceState);
        this.initialize();
    }


    public void initialize() {

    }


    @Override
    public void O2() {

        disposables.g();
        super.O2();
    }

    @Override
    public void Q2() {
        // Refreshing the activity menu lets it be rebuilt for the next current MenuHost.
        if (A1() != null)
            A1().invalidateOptionsMenu();

        if (unbinder != null)
            unbinder.a();
        super.Q2();


    }

    @Override
    public int getMenuResId() {
        // Zero means no menu, in both the toolbar and the activity.
        return 0;
    }

    private void subscribePresenter() {
        o0.subscribeEvents();
    }

    @Override
    public void S() {
        new Handler(H1().getMainLooper()).post(() -> subscribePresenter());
    }


    protected Application getHostApplication() {
        // Null when A1() is null, so getAppComponent needs an attached fragment.
        return A1() == null ? null : A1().getApplication();
    }


    @Override
    public void Close() {
        if (A1() != null)
            KeyboardUtils.hideKeyboard(A1());
        // Unlike BaseActivity.Close, this never calls finish.
        Q1().W0();
    }


    @Override
    public void setLoading(boolean isLoading) {
        p0.setLoading(isLoading);
        if (loadingListener != null) loadingListener.setShowFooter(isLoading);
    }

    @Override
    public void showError(String errorMessage) {
        // Same rule as in BaseActivity: null shows the default text, and loading and the preloader
        // are reset.
        if(errorMessage == null) ToastUtils.showToast(H1(), StringIds.DEFAULT_ERROR, Toast.LENGTH_LONG);
        else ToastUtils.showToastMessage(H1(), errorMessage, Toast.LENGTH_LONG);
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

        return (T) ((LifecycleApplication) getHostApplication()).getComponent();
    }


    protected void setLoadingListener(LoadMoreAdapter adapter) {
        this.loadingListener = adapter;
    }


    @Override
    public void i3(View view, Bundle savedInstanceState) {
        super.i3(view, savedInstanceState);

        // The unbinder is kept so that Q2 can release the bindings.
        unbinder = ButterKnife.b(this, view);
        toolbar = view.findViewById(ViewIds.TOOLBAR);

        // With its own toolbar, the fragment inflates its menu there. Without one, it asks the
        // activity to rebuild the options menu, which reads getMenuResId through MenuHost.
        if (toolbar != null) {

            if (getMenuResId() != 0) {
                toolbar.x(getMenuResId());
            }

            toolbar.setOnMenuItemClickListener(item -> X2(item));


            if (showNavigationIcon) {
                toolbar.setNavigationIcon(DrawableIds.ICON_RES);
                toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
            }

        } else {
            if (A1() != null) {
                A1().invalidateOptionsMenu();
            }
        }
    }

    private void onNavigationClick(View v) {

        // Goes back one step while the count exceeds baseBackStackCount; otherwise the whole
        // activity finishes.
        if (Q1().n0() > baseBackStackCount)
            Q1().W0();
        else
            A1().finish();

    }

    @Override
    public void setPreloaderVisible(boolean visible) {
        p0.setPreloaderVisible(visible);

        // Only a BaseActivity host shows the shared preloader; other hosts get just the p0 call.
        if (A1() instanceof BaseActivity) {
            ((BaseActivity) A1()).setPreloaderVisible(visible);
        }
    }
}
