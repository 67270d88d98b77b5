/*
 * Empty Fragment subclass adding no behavior of its own.
 */
package com.ralderia.app;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
