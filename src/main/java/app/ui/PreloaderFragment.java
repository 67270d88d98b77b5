/*
 * Shows a loading layout as a fragment, which BaseActivity adds by tag when the activity has no
 * loading view. The layout id given to newInstance is read from the arguments in onCreate and
 * replaced by a default layout when it is zero.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.LayoutIds;

public class PreloaderFragment extends Fragment {



    private int layoutRes;



    public static PreloaderFragment newInstance(int layoutRes){
        PreloaderFragment fragment = new PreloaderFragment();
        Bundle args = new Bundle();
        // The layout id travels in the arguments bundle under LAYOUT_KEY and is read back in onCreate.
        args.putInt("LAYOUT_KEY", layoutRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        layoutRes = getArguments().getInt("LAYOUT_KEY");
        // Zero is what BaseActivity passes while preloaderLayoutRes is unset, so this selects
        // LayoutIds.PRELOADER.
        if(layoutRes == 0){
            layoutRes = LayoutIds.PRELOADER;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }
}
