package com.example.app;

/**
 * Animations of fragment transactions that name none of their own.
 */
public final class AnimIds {

    public static final int FRAGMENT_ENTER = android.R.anim.fade_in;
    public static final int FRAGMENT_EXIT = android.R.anim.fade_out;
    public static final int FRAGMENT_POP_ENTER = android.R.anim.fade_in;
    public static final int FRAGMENT_POP_EXIT = android.R.anim.fade_out;

}
