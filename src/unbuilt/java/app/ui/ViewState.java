package app.ui;

import app.mvp.base.d_2;

public abstract class ViewState<VS extends BaseView> implements d_2<VS> {


    protected boolean preloaderVisible;

    protected boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public void setPreloaderVisible(boolean visible) {
        this.preloaderVisible = visible;
    }


    @Override
    public void b(VS view, boolean isNewView) {

        // Only loading is reapplied; preloaderVisible is stored but never passed to the view.
        view.setLoading(loading);
    }

}
