/*
 * Shows one speaker's header (maker and model name, rating and a preview image) above a paged list
 * of its reviews, and passes a tapped review to the host, which must implement
 * ReviewSelectionListener. The speaker travels in the arguments Bundle from newInstance and is
 * read back in onCreate, so it is set before any view work. populateViews runs on every onResume
 * and attaches a new ReviewAdapter, which starts loading from the first page. The preview comes
 * from a local file; if that file is absent a placeholder is shown while DataRepository is asked
 * to fetch it to the same path.
 */
package com.ralderia.ui.speaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.R;

import app.model2.Driver;
import app.model2.SpeakerReview;

import api.client.DataRepository;
import api.client.ApiError;
import api.client.ResultCallbackVoid;

import java.io.File;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ReviewsFragment.ReviewSelectionListener} interface
 * to handle interaction events.
 * Use the {@link ReviewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReviewsFragment extends Fragment implements ReviewAdapter.ReviewListener {
    private ReviewAdapter adapter;

    private Driver speaker;
    private ReviewSelectionListener listener;

    public ReviewsFragment() {
        // Required empty public constructor
    }

    /**
     * The speaker is stored as a Serializable argument so it is restored when the system
     * re-creates the fragment.
     */
    public static ReviewsFragment newInstance(Driver speaker) {
        ReviewsFragment fragment = new ReviewsFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("SPEAKER_KEY", speaker);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Both attach overloads fail fast unless the host implements ReviewSelectionListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ReviewSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReviewSelectionListener)
            listener = (ReviewSelectionListener)context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            speaker = (Driver)getArguments().getSerializable("SPEAKER_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The listener is taken again from the context here because onDestroyView clears it.
        listener = (ReviewSelectionListener) getContext();
        return inflater.inflate(R.layout.fragment_reviews, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        populateViews();
    }

    /**
     * Returns quietly when the view has not been created yet or is already gone.
     */
    protected void populateViews() {
        View v = getView();
        if (v == null)
            return;

        final TextView modelLab = v.findViewById(R.id.ModelLab);
        final ImageView preview = v.findViewById(R.id.ImagePreview);
        RatingBar ratingBar = v.findViewById(R.id.Rating);
        TextView genresLab = v.findViewById(R.id.GenresLab);
        RecyclerView reviewsList = v.findViewById(R.id.ListView);

        modelLab.setText(speaker.getManufName() + " " + speaker.getName());

        ratingBar.setRating(speaker.getRating());

        adapter = new ReviewAdapter(speaker, getContext(), this);
        reviewsList.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewsList.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(reviewsList, true);

        // An empty path means the speaker has no preview, so the placeholder is final and no fetch
        // is made.
        final String path = speaker.buildPreviewPath(100, 100);
        if (path.length() == 0) {
            preview.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder));
            return;
        }

        File imgFile = new File(path);
        if (imgFile.isFile() && imgFile.exists()) {
            preview.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            preview.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder));
            // Requests the 100 by 100 preview to be stored at path; on success that file is
            // decoded into the view, and on failure the placeholder is set again only while the
            // fragment is still attached.
            DataRepository.getInstance().sendReport(speaker.getPreviewUrl(), path, 100, 100, new ResultCallbackVoid() {
                @Override
                public void onComplete(ApiError networkError) {
                    if (networkError == null) {
                        final Bitmap b = BitmapFactory.decodeFile(path);
                        preview.setImageBitmap(b);
                    } else if (getContext() != null) {
                        preview.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder));
                    }
                }
            });
        }
    }

    public interface ReviewSelectionListener {
        void onReviewSelected(SpeakerReview review);
    }

    /**
     * The parameter is the review itself, not a row index; it is forwarded unchanged to the host.
     */
    @Override
    public void onReviewClicked(SpeakerReview position) {
        System.out.println("Click on item - " + position.getUserName());

        listener.onReviewSelected(position);
    }
}
