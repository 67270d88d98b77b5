/*
 * Holds three view ids; MESSAGE_TEXT_ID names the TextView that ToastUtils fills with the toast
 * text.
 */
package app.base;

public final class ViewIds {

    public static final int TOOLBAR = R.id.toolbar;
    public static final int LOADING_VIEW = R.id.loading_view;
    public static final int MESSAGE_TEXT_ID = R.id.text_message;

}
