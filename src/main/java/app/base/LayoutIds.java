/*
 * Holds two layout resource ids as constants; TOAST_LAYOUT is the view that ToastUtils inflates
 * for each toast.
 */
package app.base;

public final class LayoutIds {

    public static final int PRELOADER = R.layout.activity_splash;
    public static final int TOAST_LAYOUT = R.layout.toast_layout;

}
