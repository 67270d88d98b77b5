package app.base;

public final class ViewIds {

    public static final int VIEW_ID_TWO = R.id.view_t_w_o;
    public static final int VIEW_ID_THREE = R.id.view_t_h_r_e_e;
    /**
     * Must exist inside TOAST_LAYOUT. ToastUtils looks it up there and casts it to TextView.
     */
    public static final int MESSAGE_TEXT_ID = R.id.text_message;

}
