package app.ui;

import c.e.a.c.e_2;

public interface BaseView extends e_2 {


    /**
     * BaseActivity finishes on this call, while BaseFragment does not call finish.
     */
    void Close();

    void setLoading(boolean isLoading);

    void showError(String errorMessage);

    void setPreloaderVisible(boolean preloaderVisible);

}
