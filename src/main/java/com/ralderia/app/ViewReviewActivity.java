/*
 * Shows one speaker review received as a Serializable intent extra, together with the speaker it
 * belongs to. onCreate reads both extras, hides the edit button unless the signed-in user wrote
 * the review, and calls refreshReviewViews, which fills the rating, author line, box parameters
 * and text cards and wires the vote buttons. Editing launches EditReviewActivity for result with
 * request code 1000; a returned review replaces the current one and the views are redrawn. A
 * static currentActivity, set on create and resume and cleared on save and destroy, is how click
 * and network callbacks reach the live instance.
 */
package com.ralderia.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import api.client.UserSession;
import app.model2.Driver;
import app.model2.SpeakerReview;

import com.ralderia.classes.TextHelper;

public class ViewReviewActivity extends AppCompatActivity {
    //data
    private SpeakerReview review;
    /**
     * Only forwarded to the editor; this screen does not display it.
     */
    private Driver speaker;

    //static
    private static ViewReviewActivity currentActivity;

    /**
     * Can run again after an edit: each card's visibility and text and both vote listeners are set
     * anew on every call.
     */
    protected void refreshReviewViews() {
        RatingBar rBar = findViewById(R.id.Rating);
        TextView userInfo = findViewById(R.id.UserInfo);
        final View cardBox = findViewById(R.id.CardBox);
        TextView boxType = findViewById(R.id.BoxType);
        TextView boxInfo = findViewById(R.id.BoxInfo);
        View cardAdv = findViewById(R.id.CardAdv);
        TextView advOut = findViewById(R.id.AdvOut);
        View cardDisadv = findViewById(R.id.CardDisadv);
        TextView disadvOut = findViewById(R.id.DisadvOut);
        View cardTotal = findViewById(R.id.CardTotal);
        TextView totalOut = findViewById(R.id.TotalOut);
        View cardMusic = findViewById(R.id.CardMusic);
        TextView musicOut = findViewById(R.id.MusicOut);

        ImageButton posBtn = findViewById(R.id.PosBtn);
        final TextView posOut = findViewById(R.id.PosOut);

        ImageButton negBtn = findViewById(R.id.NegBtn);
        final TextView negOut = findViewById(R.id.NegOut);

        // Views are looked up before this check, but nothing is changed when there is no review.
        if (review == null) {
            return;
        }

        //user info
        String userTitle = TextHelper.formatUs("%s-%s %s",
                review.getUserName(), getString(R.string.own_len).toLowerCase(),
                getString(review.getOwnLength().getLabelRes()).toLowerCase());
        Spannable spannable = new SpannableString(userTitle);
        // Example: for a 4-character name, indexes 0 to 3 get the black_text color and index 4 to
        // the end, starting at the hyphen, gets dark gray; span ends are exclusive.
        int nameLen = review.getUserName().length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseContext(), R.color.black_text))
                , 0, nameLen, 0);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseContext(), android.R.color.darker_gray))
                , nameLen, userTitle.length(), 0);

        rBar.setRating(review.getRating());
        userInfo.setText(spannable);

        //box sel
        if (review.getBoxType() == SpeakerReview.BoxType.No) {
            cardBox.setVisibility(View.GONE);
        } else {
            cardBox.setVisibility(View.VISIBLE);

            // Starts empty, so a box type matching no case below shows only the type line with
            // blank info.
            String boxInfoStr = "";
                switch (review.getBoxType()) {
                    // Closed shows one volume and Vented adds the FB frequency; volumes use the
                    // converted getters while frequencies are shown as stored, all through
                    // formatPreferredTwoDecimals.
                    case Closed: {
                         boxInfoStr = TextHelper.formatUs("%s-%s",
                                App.getInstance().volumeLabel("VB"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb0Converted()));
                        break;
                    }
                    case Vented: {
                         boxInfoStr = TextHelper.formatUs("%s-%s, %s-%s",
                                App.getInstance().volumeLabel("VB"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb0Converted()),
                                App.getInstance().frequencyLabel("FB"),
                                TextHelper.formatPreferredTwoDecimals(review.getFb0())
                        );
                        break;
                    }
                    case BandPass4: {
                         boxInfoStr = TextHelper.formatUs("%s-%s, %s-%s, %s-%s, %s-%s",
                                App.getInstance().volumeLabel("VB1"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb0Converted()),
                                App.getInstance().frequencyLabel("FB1"),
                                TextHelper.formatPreferredTwoDecimals(review.getFb0()),
                                App.getInstance().volumeLabel("VB2"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb1Converted()),
                                App.getInstance().frequencyLabel("FB2"),
                                TextHelper.formatPreferredTwoDecimals(review.getFb1())
                        );
                        break;
                    }
                    // BandPass6 renders the same two volumes and two frequencies as BandPass4;
                    // only the type label differs.
                    case BandPass6: {
                         boxInfoStr = TextHelper.formatUs("%s-%s, %s-%s, %s-%s, %s-%s",
                                App.getInstance().volumeLabel("VB1"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb0Converted()),
                                App.getInstance().frequencyLabel("FB1"),
                                TextHelper.formatPreferredTwoDecimals(review.getFb0()),
                                App.getInstance().volumeLabel("VB2"),
                                TextHelper.formatPreferredTwoDecimals(review.getVb1Converted()),
                                App.getInstance().frequencyLabel("FB2"),
                                TextHelper.formatPreferredTwoDecimals(review.getFb1())
                        );
                        break;
                    }
                }

            boxType.setText(TextHelper.formatUs("%s - %s", getString(R.string.box), getString(review.getBoxType().getLabelRes())));
            boxInfo.setText(boxInfoStr);
        }

        //pluses
        if (review.getPluses().isEmpty()) {
            // Empty pluses, minuses, total or genre text each hide their own card instead of
            // showing a blank one.
            cardAdv.setVisibility(View.GONE);
        } else {
            cardAdv.setVisibility(View.VISIBLE);
            advOut.setText(review.getPluses());
        }

        //minuses
        if (review.getMinuses().isEmpty()) {
            cardDisadv.setVisibility(View.GONE);
        } else {
            cardDisadv.setVisibility(View.VISIBLE);
            disadvOut.setText(review.getMinuses());
        }

        //total
        if (review.getTotal().isEmpty()) {
            cardTotal.setVisibility(View.GONE);
        } else {
            cardTotal.setVisibility(View.VISIBLE);
            totalOut.setText(review.getTotal());
        }

        //music
        String music = review.getGenreNames();
        if (music.isEmpty()) {
            cardMusic.setVisibility(View.GONE);
        } else {
            cardMusic.setVisibility(View.VISIBLE);
            musicOut.setText(music);
        }

        //positive rating
        posBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review is read through currentActivity at tap time, so the vote goes to
                // whichever instance is current.
                DataRepository.getInstance().sendFeedback(1, currentActivity.review, new ResultCallbackVoid() {
                    @Override
                    public void onComplete(ApiError error) {
                        // The count rises only after sendFeedback reports no error and only while
                        // a screen is still current; posOut is the view found in the refresh that
                        // set this listener.
                        if (error == null && currentActivity != null) {
                            currentActivity.review.addVote(1);
                            posOut.setText(Integer.toString(currentActivity.review.getReviewPos()));
                        }
                    }
                });
            }
        });
        // Shows the stored count right away; the listener above changes it only after a successful
        // vote.
        posOut.setText(Integer.toString(review.getReviewPos()));

        //negative rating
        negBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRepository.getInstance().sendFeedback(-1, currentActivity.review, new ResultCallbackVoid() {
                    @Override
                    public void onComplete(ApiError error) {
                        if (error == null && currentActivity != null) {
                            currentActivity.review.addVote(-1);
                            negOut.setText(Integer.toString(currentActivity.review.getReviewNeg()));
                        }
                    }
                });
            }
        });
        negOut.setText(Integer.toString(review.getReviewNeg()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the edit launch carrying data are considered, and only result code 1
        // replaces the review.
        if (requestCode == 1000 && data != null) {
            if (resultCode == 1) {
                review = (SpeakerReview)data.getSerializableExtra("REVIEW_KEY");
                refreshReviewViews();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so the edit button's handler can reach this instance.
        currentActivity = this;

        setContentView(R.layout.activity_view_review);
        getSupportActionBar().setTitle(R.string.review);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        //toolbar with edit button
        LayoutInflater infl = LayoutInflater.from(this);
        // Inflated without a parent because setCustomView attaches it to the action bar.
        @SuppressLint("InflateParams") final View customNav = infl.inflate(R.layout.view_edit_toolbar, null);
        getSupportActionBar().setCustomView(customNav,new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Looked up only after the custom view is attached, since the Edit button lives in that
        // toolbar layout.
        final ImageButton editBtn = findViewById(R.id.Edit);
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentActivity != null) {
                    Bundle bundleDownload = new Bundle();
                    // The editor receives the speaker and the current review, including any vote
                    // counts added on this screen.
                    bundleDownload.putSerializable("SPEAKER_KEY", currentActivity.speaker);
                    bundleDownload.putSerializable("REVIEW_KEY", currentActivity.review);

                    Intent editIntent = new Intent(currentActivity, EditReviewActivity.class);
                    editIntent.putExtras(bundleDownload);
                    currentActivity.startActivityForResult(editIntent, 1000);
                }
            }
        });

        //data
        review = (SpeakerReview)this.getIntent().getSerializableExtra("REVIEW_KEY");
        // The review has to be read before the ownership check and refresh below, which both use
        // it.
        speaker = (Driver)this.getIntent().getSerializableExtra("SPEAKER_KEY");

        //hide edit button if not owned
        if (!UserSession.getInstance().getUserId().equals(review.getUserId())) {
            // Hidden for reviews written by other users; the ids are compared with equals on the
            // session id, so that id must not be null.
            editBtn.setVisibility(View.GONE);
        }

        //refresh
        refreshReviewViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The action-bar up arrow simply finishes this screen.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    protected void onResume() {
        currentActivity = this;

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Once state is saved the instance is no longer current, so vote and edit callbacks skip
        // it until onResume sets it again.
        currentActivity = null;

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance set by its own onCreate keeps
        // its reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
