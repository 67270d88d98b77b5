package com.example.app;

import com.ralderia.app.R;

/**
 * Animations of fragment transactions that name none of their own.
 */
public final class AnimIds {

    public static final int FRAGMENT_ENTER = R.anim.def_fragment_in;
    public static final int FRAGMENT_EXIT = R.anim.def_fragment_exit;
    public static final int FRAGMENT_POP_ENTER = R.anim.def_fragment_pop_enter;
    public static final int FRAGMENT_POP_EXIT = R.anim.def_fragment_out;

}
