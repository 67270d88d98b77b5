/*
 * What presenters can ask of a screen: close, loading, preloader, errors.
 */
package app.ui;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseView extends MvpView {


    void Close();

    void setLoading(boolean isLoading);

    void showError(String errorMessage);

    void setPreloaderVisible(boolean preloaderVisible);

}
