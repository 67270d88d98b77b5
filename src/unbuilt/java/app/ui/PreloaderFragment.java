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
        // The layout id travels in the arguments bundle under LAYOUT_KEY and is read back in J2.
        args.putInt("LAYOUT_KEY", layoutRes);
        fragment.S3(args);
        return fragment;
    }

    @Override
    public void J2(Bundle savedInstanceState) {
        super.J2(savedInstanceState);


        layoutRes = F1().getInt("LAYOUT_KEY");
        // Zero means no custom layout was given, so the default preloader layout is used;
        // BaseActivity passes 0 unless preloaderLayoutRes was changed.
        if(layoutRes == 0){
            layoutRes = LayoutIds.PRELOADER;

        }
    }

    @Override
    public View N2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }
}
