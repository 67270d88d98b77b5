/*
 * Creates or edits a SpeakerReview for a Driver and hands it back to the caller. onCreate takes
 * the review or the speaker from the intent, makes a blank review or fetches the stored one, and
 * calls bindViews to fill spinners, fields and summary rows. Before any submit or navigation,
 * readInputs copies the widgets back into the review. Text and frequency editors run as separate
 * activities under request codes 1 to 5, and onActivityResult writes their results back; genres
 * come from a dialog. Submitting sends a new review or confirms an existing one, and returnResult
 * passes it back with result code 1.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import api.client.ResultHandler;
import api.client.UserSession;

import app.model2.Driver;
import app.model2.SpeakerReview;
import app.model2.SpeakerReview.BoxType;
import app.model2.SpeakerReview.OwnLength;

import com.google.android.material.textfield.TextInputLayout;
import com.ralderia.classes.TextHelper;

import java.util.Set;

/**
 * Serves as click listener for the six summary rows and as the result target of
 * GenresDialogFragment.
 */
public class EditReviewActivity extends BaseScreenActivity implements View.OnClickListener, GenresDialogFragment.GenresListener {
    // Instance that is currently shown; cleared once the state is saved
    private static EditReviewActivity current;
    private RatingBar ratingBar;
    private Spinner usageSpinner;
    private Spinner boxTypeSpinner;
    private TextInputLayout vb1Layout;
    private EditText vb1Input;
    private TextInputLayout vb2Layout;
    private EditText vb2Input;

    private TextView fb1Output;
    private TextView fb2Output;
    private View fb1View;
    private View fb2View;
    private View advView;
    private TextView advOutput;
    private View disadvView;
    private TextView disadvOutput;
    private View totalView;
    private TextView totalOutput;
    private View musicView;
    private TextView musicOutput;
    /**
     * Speaker passed in the intent; only its id and user rating are read, and only in onCreate.
     */
    private Driver speaker;
    /**
     * The object being edited and returned. It is null until it is supplied by the intent,
     * created, or fetched, and most handlers return early while it is null.
     */
    private SpeakerReview review;

    @Override
    public void onGenresSelected(Set<String> set) {
        // Genres are stored straight into the review; no widget holds them, so readInputs never
        // touches them.
        review.setGenreTags(set);
        refreshMusicOutput();
    }

    protected void refreshFbOutputs() {
        // Skips the update when the views have not been looked up yet.
        if (fb1Output == null) {
            return;
        }
        fb1Output.setText(TextHelper.formatOneDecimal(review.getFb0()));
        fb2Output.setText(TextHelper.formatOneDecimal(review.getFb1()));
    }

    protected void refreshMusicOutput() {
        if (musicOutput == null) {
            return;
        }
        String text = review.getGenreNames();
        // An empty genre list shows the not_entered placeholder instead of a blank row; the three
        // rows below follow the same rule.
        if (text.isEmpty()) {
            musicOutput.setText(R.string.not_entered);
        } else {
            musicOutput.setText(text);
        }
    }

    protected void refreshAdvantageTexts() {
        if (advOutput == null) {
            return;
        }
        if (review.getPluses().isEmpty()) {
            advOutput.setText(R.string.not_entered);
        } else {
            advOutput.setText(review.getPluses());
        }
        if (review.getMinuses().isEmpty()) {
            disadvOutput.setText(R.string.not_entered);
        } else {
            disadvOutput.setText(review.getMinuses());
        }
        if (review.getTotal().isEmpty()) {
            totalOutput.setText(R.string.not_entered);
        } else {
            totalOutput.setText(review.getTotal());
        }
    }

    protected void bindViews() {
        ratingBar = findViewById(R.id.RatingBar);
        usageSpinner = findViewById(R.id.UsageList);
        boxTypeSpinner = findViewById(R.id.BoxTypeList);
        vb1Layout = findViewById(R.id.InputVB1);
        vb1Input = findViewById(R.id.TypeVB1);
        vb2Layout = findViewById(R.id.InputVB2);
        vb2Input = findViewById(R.id.TypeVB2);
        fb1Output = findViewById(R.id.FB1Out);
        fb2Output = findViewById(R.id.FB2Out);
        fb1View = findViewById(R.id.FB1View);
        fb2View = findViewById(R.id.FB2View);
        advView = findViewById(R.id.AdvView);
        advOutput = findViewById(R.id.AdvOut);
        disadvView = findViewById(R.id.DisadvView);
        disadvOutput = findViewById(R.id.DisadvOut);
        totalView = findViewById(R.id.TotalView);
        totalOutput = findViewById(R.id.TotalOut);
        musicView = findViewById(R.id.MusicView);
        musicOutput = findViewById(R.id.MusicOut);
        // Listeners are attached before the null check, so rows are wired even while a fetch is
        // pending; onClick itself ignores taps until a review exists.
        fb1View.setOnClickListener(this);
        fb2View.setOnClickListener(this);
        advView.setOnClickListener(this);
        disadvView.setOnClickListener(this);
        totalView.setOnClickListener(this);
        musicView.setOnClickListener(this);
        // While the review is still loading, only the lookups above run; the fetch callback calls
        // bindViews again to fill the widgets.
        if (review == null) {
            return;
        }
        ratingBar.setRating(review.getRating());
        // Array positions must equal the OwnLength codes, because setSelection uses getCode and
        // the listener and readInputs map the position back with fromCode.
        String[] usageLengths = new String[]{getString(OwnLength.No.getLabelRes()), getString(OwnLength.LessMonth.getLabelRes()), getString(OwnLength.LessHalfYear.getLabelRes()), getString(OwnLength.AboutYear.getLabelRes()), getString(OwnLength.TwoYearsAndMore.getLabelRes())};
        ArrayAdapter<String> ownLengthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, usageLengths);
        ownLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        usageSpinner.setAdapter(ownLengthAdapter);
        usageSpinner.setSelection(review.getOwnLength().getCode());
        usageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Goes through current, so selections delivered after the state was saved are
                // dropped.
                if (current != null) {
                    current.review.setOwnLength(OwnLength.fromCode(i));
                }
            }
        });
        // Same position-equals-code rule as the ownership list, here for BoxType.
        String[] boxTypes = new String[]{getString(BoxType.No.getLabelRes()), getString(BoxType.Closed.getLabelRes()), getString(BoxType.Vented.getLabelRes()), getString(BoxType.BandPass4.getLabelRes()), getString(BoxType.BandPass6.getLabelRes())};
        ArrayAdapter<String> boxTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, boxTypes);
        boxTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        boxTypeSpinner.setAdapter(boxTypeAdapter);
        boxTypeSpinner.setSelection(review.getBoxType().getCode());
        boxTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (current != null) {
                    current.review.setBoxType(BoxType.fromCode(i));
                    // A new box type changes which volume and frequency fields apply, so
                    // visibility is recomputed at once.
                    current.updateVisibility();
                }
            }
        });
        vb1Layout.setHint(App.getInstance().getLabel("VB1"));
        // A zero volume leaves the field empty so the hint shows; a nonzero one is displayed in
        // its converted form.
        if (review.getVb0() != 0.0f) {
            vb1Input.setText(TextHelper.formatPreferredTwoDecimals(review.getVb0Converted()));
        }
        vb2Layout.setHint(App.getInstance().getLabel("VB2"));
        if (review.getVb1() != 0.0f) {
            vb2Input.setText(TextHelper.formatPreferredTwoDecimals(review.getVb1Converted()));
        }
        // Fills the summary rows and applies the box-type visibility for the loaded review.
        refreshFbOutputs();
        refreshAdvantageTexts();
        refreshMusicOutput();
        updateVisibility();
    }

    protected void returnResult() {
        Bundle bundle = new Bundle();
        // The caller reads the edited review under REVIEW_KEY; setResult uses code 1.
        bundle.putSerializable("REVIEW_KEY", review);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(1, resultIntent);
        finish();
    }

    protected void readInputs() {
        // The rating is truncated to a whole number, so a bar at 3.5 is stored as 3.
        review.setRating((int) ratingBar.getRating());
        review.setOwnLength(OwnLength.fromCode(usageSpinner.getSelectedItemPosition()));
        review.setBoxType(BoxType.fromCode(boxTypeSpinner.getSelectedItemPosition()));
        // Both volumes are parsed from the raw field text with parseFloatOrZero.
        review.setVb0(TextHelper.parseFloatOrZero(vb1Input.getText().toString()));
        review.setVb1(TextHelper.parseFloatOrZero(vb2Input.getText().toString()));
    }

    protected void submitReview() {
        if (review == null) {
            return;
        }
        // Widgets are copied first, so the rating check below sees the bar as it is now.
        readInputs();
        // A rating of 0 blocks sending; an alert asks for a rating, and nothing is sent.
        if (review.getRating() == 0) {
            AlertUtils.showSingleAlert(this, R.string.please_rate_req, R.string.close);
        } else if (UserSession.getInstance().isLoggedIn()) {
            AlertUtils.showPicker(current, "Progress");
            // Id 0 marks a review not yet stored, which is created with submitReview; any other id
            // goes through confirmReview.
            if (review.getId() == 0) {
                DataRepository.getInstance().submitReview(review, new ResultCallbackVoid() {
                    @Override
                    public void onComplete(ApiError error) {
                        if (error == null && current != null) {
                            // On success, the result is handed back and the screen finishes before
                            // the dialog is dismissed; dismiss and showError still run through
                            // current.
                            current.returnResult();
                        }
                        AlertUtils.dismissAlert(current, "Progress");
                        AlertUtils.showError(current, error);
                    }
                });
            } else {
                DataRepository.getInstance().confirmReview(review, new ResultCallbackVoid() {
                    @Override
                    public void onComplete(ApiError error) {
                        if (error == null && current != null) {
                            current.returnResult();
                        }
                        AlertUtils.dismissAlert(current, "Progress");
                        AlertUtils.showError(current, error);
                    }
                });
            }
        } else {
            AlertUtils.showDefaultAlert(this);
        }
    }

    protected void updateVisibility() {
        // Visibility by box type: BandPass4 and BandPass6 show all four fields, Vented shows the
        // first volume and first frequency, Closed shows only the first volume, and any other type
        // hides all four.
        boolean showVb1 = true;
        boolean showFb1 = false;
        boolean showVb2 = false;
        switch (review.getBoxType()) {
            case BandPass4:
            case BandPass6:
                showFb1 = true;
                showVb2 = true;
                break;
            case Closed:
                break;
            case Vented:
                showFb1 = true;
                break;
            default:
                showVb1 = false;
                break;
        }
        this.vb1Layout.setVisibility(showVb1 ? View.VISIBLE : View.GONE);
        this.vb2Layout.setVisibility(showVb2 ? View.VISIBLE : View.GONE);
        this.fb1View.setVisibility(showFb1 ? View.VISIBLE : View.GONE);
        // The second frequency row follows the second volume, because it depends on that volume.
        this.fb2View.setVisibility(showVb2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent leaves the review untouched; the result code is not checked.
        if (data != null) {
            // These request codes match the ones onClick sets: 1 and 2 return frequencies, and 3
            // to 5 return texts.
            switch (requestCode) {
                case 1:
                    this.review.setFb0(data.getFloatExtra("FB_KEY", 0.0f));
                    break;
                case 2:
                    this.review.setFb1(data.getFloatExtra("FB_KEY", 0.0f));
                    break;
                case 3:
                    this.review.setPluses(data.getStringExtra("TEXT_KEY"));
                    break;
                case 4:
                    this.review.setMinuses(data.getStringExtra("TEXT_KEY"));
                    break;
                case 5:
                    this.review.setTotal(data.getStringExtra("TEXT_KEY"));
                    break;

            }
            // Genres are not refreshed here, because they arrive through onGenresSelected.
            refreshFbOutputs();
            refreshAdvantageTexts();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (review == null) {
            return;
        }
        // Typed volumes are stored before deciding anything. For example, entering 40 for the
        // first volume and then tapping the first frequency row passes the parsed 40 as VB_KEY.
        readInputs();
        Class cls = null;
        Bundle bundle = null;
        // A value of -1 means the activity is started without expecting a result.
        int requestCode = -1;

        switch (view.getId()) {
            case R.id.AdvView:
            case R.id.DisadvView:
            case R.id.TotalView:
                bundle = new Bundle();
                // The same editor serves three texts; only the request code, title and starting
                // text differ.
                switch (view.getId()) {
                    case R.id.AdvView:
                        requestCode = 3;
                        bundle.putString("TITLE_KEY", getString(R.string.advan));
                        bundle.putString("TEXT_KEY", this.review.getPluses());
                        break;
                    case R.id.DisadvView:
                        requestCode = 4;
                        bundle.putString("TITLE_KEY", getString(R.string.disadvan));
                        bundle.putString("TEXT_KEY", this.review.getMinuses());
                        break;
                    case R.id.TotalView:
                        requestCode = 5;
                        bundle.putString("TITLE_KEY", getString(R.string.total_exp));
                        bundle.putString("TEXT_KEY", this.review.getTotal());
                        break;
                }
                cls = TextEditActivity.class;
                break;
            case R.id.FB1View:
                // The frequency calculator needs a nonzero volume. Without one, an alert names the
                // volume to enter for Vented or bandpass boxes, and any other type returns
                // silently.
                if (this.review.getVb0() != 0.0f) {
                    requestCode = 1;
                    bundle = new Bundle();
                    bundle.putFloat("VB_KEY", this.review.getVb0());
                    bundle.putFloat("FB_KEY", this.review.getFb0());
                    cls = FBCalcActivity.class;
                    break;
                } else {
                    switch (this.review.getBoxType()) {
                        case Vented:
                            AlertUtils.showSingleAlert(this, R.string.type_vb_before, R.string.close);
                            break;
                        case BandPass4:
                        case BandPass6:
                            AlertUtils.showSingleAlert(this, R.string.type_vb1_before, R.string.close);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            case R.id.FB2View:
                if (this.review.getVb1() != 0.0f) {
                    requestCode = 2;
                    bundle = new Bundle();
                    bundle.putFloat("VB_KEY", this.review.getVb1());
                    bundle.putFloat("FB_KEY", this.review.getFb1());
                    cls = FBCalcActivity.class;
                    break;
                } else {
                    AlertUtils.showSingleAlert(this, R.string.type_vb2_before, R.string.close);
                    return;
                }
            case R.id.MusicView:
                // The dialog reports its selection through onGenresSelected, not through an
                // activity result.
                GenresDialogFragment.newInstance(this.review.getGenreTags()).show(getSupportFragmentManager(), "GenresFrag");
                return;
        }
        // cls stays null for view ids not handled above, and then no activity starts.
        if (cls != null) {
            Intent activityIntent = new Intent(this, cls);
            if (bundle != null) {
                activityIntent.putExtras(bundle);
            }
            if (requestCode == -1) {
                startActivity(activityIntent);
            } else {
                startActivityForResult(activityIntent, requestCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // current is set before super.onCreate, so it is in place for everything that follows
        // during creation.
        current = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_review);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.review);
        // Inflated without a parent; its placement comes from the LayoutParams passed with it
        // below.
        View toolbarCenter = LayoutInflater.from(this).inflate(R.layout.view_act_toolbar, null);
        // Gravity 5 places the custom view on the right
        getSupportActionBar().setCustomView(toolbarCenter, new ActionBar.LayoutParams(5));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        Button button = findViewById(R.id.Edit);
        button.setText(getString(R.string.send));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending goes through current, so taps after the state was saved do nothing.
                if (current != null) {
                    current.submitReview();
                }
            }
        });
        Intent intent = getIntent();
        // Either extra may be missing; a supplied review takes precedence over the speaker.
        review = (SpeakerReview) intent.getSerializableExtra("REVIEW_KEY");
        speaker = (Driver) intent.getSerializableExtra("SPEAKER_KEY");
        if (review == null && speaker != null) {
            // A user rating of 0 means there is no stored review yet, so a blank one is created
            // for the speaker's id; otherwise the stored one is fetched.
            if (speaker.getUserRating() == 0) {
                review = new SpeakerReview(speaker.getId());
            } else {
                DataRepository.getInstance().fetchSpeaker(speaker.getId(), new ResultHandler<SpeakerReview>() {
                    @Override
                    public void onResult(SpeakerReview speakerReview, ApiError error) {
                        // On success, the fetched review replaces the null one and bindViews runs
                        // again to fill the widgets.
                        if (error == null && current != null) {
                            current.review = speakerReview;
                            current.bindViews();
                        }
                        // The preloader is hidden whether or not the fetch succeeded.
                        if (current != null) {
                            current.findViewById(R.id.Preloader).setVisibility(View.GONE);
                        }
                        AlertUtils.showError(current, error);
                    }
                });
            }
        }
        // The preloader is visible only while a fetch is pending, meaning there is no review but
        // there is a speaker. With neither extra, it stays hidden and the screen stays empty.
        findViewById(R.id.Preloader).setVisibility(review != null || speaker == null ? View.GONE : View.VISIBLE);
        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here; it closes without returning a result.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        current = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared when the state is saved, so pending callbacks and listeners stop using this
        // instance; onResume sets it again.
        current = null;
        super.onSaveInstanceState(outState);
    }
}
