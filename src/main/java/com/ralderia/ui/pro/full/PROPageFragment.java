/*
 * Shows one PRO feature page. newInstance stores a drawable id and two string ids in the fragment
 * arguments. onViewCreated binds the views with ButterKnife and then loads the icon, title and
 * text from those ids. The arguments must hold valid resource ids, since each one is resolved
 * directly.
 */
package com.ralderia.ui.pro.full;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.app.R;

public class PROPageFragment extends Fragment {
    @BindView(R.id.Icon)
    ImageView rIcon;

    @BindView(R.id.Title)
    TextView rTitle;

    @BindView(R.id.Text)
    TextView rText;

    public static PROPageFragment newInstance(int icon, int title, int text) {
        Bundle bundle = new Bundle();
        // The ids go in the arguments rather than in fields, so a fragment recreated by the system
        // through the empty constructor still has them.
        bundle.putInt("ICON_KEY", icon);
        bundle.putInt("TITLE_KEY", title);
        bundle.putInt("TEXT_KEY", text);

        PROPageFragment fragment = new PROPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_propage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three view fields are null until this bind, so it has to come before the setters
        // below.
        ButterKnife.bind(this, view);

        rIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), getArguments().getInt("ICON_KEY")));
        rTitle.setText(getString(getArguments().getInt("TITLE_KEY")));
        rText.setText(getString(getArguments().getInt("TEXT_KEY")));
    }
}
