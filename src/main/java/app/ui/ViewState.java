/*
 * Holds the loading and preloader flags the screen last reported; on attach only loading is pushed
 * back to the view, while preloaderVisible is only stored.
 */
package app.ui;

import app.mvp.base.StatefulPresenterView;

public abstract class ViewState<VS extends BaseView> implements StatefulPresenterView<VS> {


    protected boolean preloaderVisible;

    protected boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public void setPreloaderVisible(boolean visible) {
        this.preloaderVisible = visible;
    }


    @Override
    public void attachView(VS view, boolean isNewView) {

        view.setLoading(loading);
    }

}
