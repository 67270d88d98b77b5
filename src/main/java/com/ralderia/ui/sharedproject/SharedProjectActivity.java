/*
 * Shows a shared speaker project and its author, with buttons to open it in graphs, load it, or
 * pass +1 or -1 to the presenter. A presenter built from the intent's project id pushes data in
 * through showProject and showProjectInfo. Each of these first records the value in the view state
 * and then renders it. Row titles get unit-aware labels from tracker and details get formatted
 * values, while a VisibilityGroup built in onContentChanged picks which optional rows and port
 * blocks appear for the enclosure and shape types. Effective driver volume, Qtc, the two F3
 * frequencies, bandwidth and port areas are computed here from the project and its driver.
 */
package com.ralderia.ui.sharedproject;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppComponent;
import api.client.ShapeType;
import app.graph.types.ChamberLayout2;
import api.client.VentType;
import acoustics.formulas.BoxAlignment;
import acoustics.formulas.PortTuning;
import app.model2.Driver;
import app.model2.RatingStats;
import app.model2.SpeakerProject;
import app.model2.UserProfile;
import app.graph.types.EnclosureType;
import app.graph.types.ChamberLayout;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;
import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;
import com.ralderia.classes.VisibilityGroup;
import com.ralderia.classes.views.PlainItemView;
import com.ralderia.ui.dialog.SimpleDialogFragment;
import com.ralderia.ui.graphs.GraphsViewModel;

import java.util.Map;

import kotlin.Pair;

/**
 * Fields are bound by ButterKnife from R.id views. Paired rows use suffix 0 for the first chamber
 * or port and 1 for the second.
 */
public class SharedProjectActivity extends AdBannerActivity<SharedProjectView, SharedProjectPresenter, SharedProjectViewState> implements SharedProjectView {

	@BindView(R.id.Content)
	View content;
	@BindView(R.id.Preloader)
	View preloader;
	@BindView(R.id.Buttons)
	View buttons;
	@BindView(R.id.Avatar)
	ImageView avatar;
	@BindView(R.id.AvatarText)
	TextView avatarText;
	@BindView(R.id.NickName)
	TextView nickName;
	@BindView(R.id.UserRating)
	TextView userRating;
	@BindView(R.id.Descr)
	TextView descr;
	@BindView(R.id.System)
	PlainItemView system;
	@BindView(R.id.EncType)
	PlainItemView encType;
	@BindView(R.id.QL)
	PlainItemView ql;
	@BindView(R.id.QTC)
	PlainItemView qtc;
	@BindView(R.id.VB0)
	PlainItemView vb0;
	@BindView(R.id.VB1)
	PlainItemView vb1;
	@BindView(R.id.FB0)
	PlainItemView fb0;
	@BindView(R.id.FB1)
	PlainItemView fb1;
	@BindView(R.id.F30)
	PlainItemView f30;
	@BindView(R.id.F31)
	PlainItemView f31;
	@BindView(R.id.Bandwidth)
	PlainItemView bandwidth;
	@BindView(R.id.PortType0)
	PlainItemView portType0;
	@BindView(R.id.PortNumber0)
	PlainItemView portNumber0;
	@BindView(R.id.PortSq0)
	PlainItemView portSq0;
	@BindView(R.id.PortLength0)
	PlainItemView portLength0;
	@BindView(R.id.PortMat0)
	PlainItemView portMat0;
	@BindView(R.id.PortType1)
	PlainItemView portType1;
	@BindView(R.id.PortNumber1)
	PlainItemView portNumber1;
	@BindView(R.id.PortSq1)
	PlainItemView portSq1;
	@BindView(R.id.PortLength1)
	PlainItemView portLength1;
	@BindView(R.id.PortMat1)
	PlainItemView portMat1;
	/**
	 * The fp, vap, qmp and pd fields sit on the FS, VAS, QMS and SD rows. showProject fills their
	 * details from the project's getFp, getVap, getQmp and getPd, not from the driver object.
	 */
	@BindView(R.id.FS)
	PlainItemView fp;
	@BindView(R.id.VAS)
	PlainItemView vap;
	@BindView(R.id.QMS)
	PlainItemView qmp;
	@BindView(R.id.SD)
	PlainItemView pd;
	@BindView(R.id.Shape)
	PlainItemView shape;
	@BindView(R.id.MatWidth)
	PlainItemView matWidth;
	@BindView(R.id.Width)
	PlainItemView width;
	@BindView(R.id.Height)
	PlainItemView height;
	@BindView(R.id.Length)
	PlainItemView length;
	@BindView(R.id.DW0)
	PlainItemView dw0;
	@BindView(R.id.DW1)
	PlainItemView dw1;
	@BindView(R.id.ProjectRating)
	TextView projectRating;
	@BindView(R.id.SpkNumber)
	PlainItemView spkNumber;

	/**
	 * Whole sections shown or hidden as one unit through visibilityManager; PortBlock1 is added
	 * only for BP6.
	 */
	@BindView(R.id.PortBlock0)
	View portBlock0;
	@BindView(R.id.PortBlock1)
	View portBlock1;
	@BindView(R.id.PassiveBlock)
	View passiveBlock;

	/**
	 * Enum-to-string-resource tables for detail text. A value with no entry makes get return null,
	 * and showProject then leaves that row's detail as it was.
	 */
	private static final Map<ChamberLayout2, Integer> systemTypeLabels = MapBuilder.genericMapOf(
		ChamberLayout2.single, R.string.single,
		ChamberLayout2.multi, R.string.multiple,
		ChamberLayout2.isobaric, R.string.isobaric
	);
	private static final Map<EnclosureType, Integer> enclosureTypeLabels = MapBuilder.genericMapOf(
		EnclosureType.closed, R.string.closed,
		EnclosureType.vented, R.string.vented,
		EnclosureType.BP4, R.string.band_pass4,
		EnclosureType.BP6, R.string.band_pass6,
		EnclosureType.passive, R.string.passRad
	);

	private static final Map<ShapeType, Integer> shapeLabels = MapBuilder.genericMapOf(
		ShapeType.Rect, R.string.rect_paralep,
		ShapeType.OneTrapez, R.string.one_trap,
		ShapeType.TwoTrapez, R.string.two_trap,
		ShapeType.Hexagon, R.string.hexagon
	);

	private static final Map<VentType, Integer> ventTypeLabels = MapBuilder.genericMapOf(
		VentType.AEVentTypeRound, R.string.rounded,
		VentType.AEVentTypeRect, R.string.rect
	);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView triggers onContentChanged, which is where visibilityManager gets created.
		setContentView(R.layout.activity_shared_project);

	}

	/**
	 * Runs the app component's injection on the presenter; the cast requires getAppComponent to
	 * return an AppComponent.
	 */
	@Override
	public void initialize() {
		((AppComponent) getAppComponent()).injectSharedProject(presenter);
	}

	@Override
	public SharedProjectPresenter createPresenter() {
		// The project id comes from the "ID_KEY" long extra; an intent without it yields 0.
		return new SharedProjectPresenter(getIntent().getLongExtra("ID_KEY", 0L));
	}

	@Override
	public SharedProjectViewState createViewState() {
		return new SharedProjectViewState();
	}

	@Override
	public void showProjectInfo(RatingStats ratingStat) {
		// Stored before the null check, so a null is recorded in the view state while the rating
		// view keeps its previous text.
		viewState.setProjectInfo(ratingStat);
		if (ratingStat != null) {
			// Net score is positives minus negatives. For example, 7 up and 10 down give -3, which
			// shows as "-3" on a red background, because the format writes the sign and the number
			// is made absolute.
			final long ratingCount = ratingStat.getPosRates() - ratingStat.getNegRates();
			if (ratingCount > 0) {
				projectRating.setText(TextHelper.formatUs("+%d", ratingCount));
				projectRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_green_round_4dp));
			} else if (ratingCount < 0) {
				projectRating.setText(TextHelper.formatUs("-%d", Math.abs(ratingCount)));
				projectRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_red_round_4dp));
			} else {
				projectRating.setText("0");
				projectRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_round_4dp));
			}
		}
	}

	private void loadAvatar(String avatarUrl) {
		// The string goes to BitmapFactory.decodeFile, so it has to be a local file path; here it
		// is whatever the presenter's loadItems emits.
		final RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeFile(avatarUrl));
		// Clips the bitmap to a circle inside the avatar view.
		dr.setCircular(true);
		avatar.setImageDrawable(dr);
	}

	@SuppressLint("WrongViewCast")
	@Override
	protected void onAdHidden() {
		// With the banner gone, the content area's bottom margin drops to 0.
		setMarginBottom(findViewById(R.id.ContentView).getLayoutParams(), 0);
	}

	@Override
	public void setLoading(boolean loading) {
		super.setLoading(loading);
		// Content and buttons hide while loading and the preloader shows, so the three views are
		// always in opposite states.
		content.setVisibility(loading ? View.GONE : View.VISIBLE);
		buttons.setVisibility(loading ? View.GONE : View.VISIBLE);
		preloader.setVisibility(loading ? View.VISIBLE : View.GONE);

	}

	@Override
	public void showProject(SpeakerProject speakerProject) {
		// Recorded first so the view state keeps the project; a null project stops here and no row
		// changes.
		viewState.setProject(speakerProject);
		if (speakerProject != null) {
			// Clears the optional rows chosen for a previous project. The switches below add this
			// project's ids and applyVisibility applies them at the end, so these steps must stay
			// in this order.
			visibilityManager.clear();
			//boxParams
			switch (speakerProject.getBoxType()) {
				case closed:
				case vented:
				case passive:
					vb0.setText(tracker.formatLiters("VB"));
					fb0.setText(tracker.formatHz("FB"));
					f30.setText(tracker.formatHz("F3"));
					switch (speakerProject.getBoxType()) {
						case closed:
							visibilityManager.addId(R.id.QTC);
							break;
						case vented:
							visibilityManager.addIds(R.id.FB0, R.id.PortBlock0);
							break;
						case passive:
							visibilityManager.addId(R.id.PassiveBlock);
							break;
						default:
							break;
					}
					break;
				case BP4:
				case BP6:
					vb0.setText(tracker.formatLitersRes(R.string.vb_front));
					vb1.setText(tracker.formatLitersRes(R.string.vb_rear));
					fb0.setText(tracker.formatHzRes(R.string.fb_front));
					fb1.setText(tracker.formatHzRes(R.string.fb_rear));

					f30.setText(tracker.formatHzRes(R.string.f3_low));
					f31.setText(tracker.formatHzRes(R.string.f3_high));
					bandwidth.setText(tracker.formatHzRes(R.string.bandwidth));

					visibilityManager.addIds(R.id.FB0, R.id.VB1, R.id.F31, R.id.Bandwidth, R.id.PortBlock0);
					// BP6 additionally shows the rear tuning row and the second port block; BP4
					// leaves them out.
					if (speakerProject.getBoxType() == EnclosureType.BP6) {
						visibilityManager.addIds(R.id.FB1, R.id.PortBlock1);
					}
					break;
				default:
					break;
			}
			// oneTrapez adds one DW row, and twoTrapez and hexagon add both.
			switch (speakerProject.getShapeType()) {
				case oneTrapez:
					visibilityManager.addId(R.id.DW0);
					break;
				case twoTrapez:
				case hexagon:
					visibilityManager.addIds(R.id.DW0, R.id.DW1);
					break;
				default:
					break;
			}
			//portParams
			portSq0.setText(tracker.formatSqMmRes(R.string.shared_project_square));
			portLength0.setText(tracker.formatMillimetersRes(R.string.length));
			portMat0.setText(tracker.formatMillimetersRes(R.string.mat_thickness));

			portSq1.setText(tracker.formatSqMmRes(R.string.shared_project_square));
			portLength1.setText(tracker.formatMillimetersRes(R.string.length));
			portMat1.setText(tracker.formatMillimetersRes(R.string.mat_thickness));
			//driverHolder
			fp.setText(tracker.formatHz("FS"));
			vap.setText(tracker.formatLiters("VAS"));
			qmp.setText("QMS");
			pd.setText(tracker.formatSqMm("SD"));

			matWidth.setText(tracker.formatMillimetersRes(R.string.mat_thickness));
			width.setText(tracker.formatMillimetersRes(R.string.width));
			height.setText(tracker.formatMillimetersRes(R.string.height));
			length.setText(tracker.formatMillimetersRes(R.string.length));
			dw0.setText(tracker.formatMillimeters("DW0"));
			dw1.setText(tracker.formatMillimeters("DW1"));


			visibilityManager.applyVisibility();
			// The title resource is formatted with the project id.
			getSupportActionBar().setTitle(getString(R.string.shared_project_title, speakerProject.getId()));
			final UserProfile userInfo = speakerProject.getUserInfo();

			// An empty avatar string selects the initials badge instead of the image, and the two
			// views are set to opposite states.
			final boolean hasAvatar = !speakerProject.getUserInfo().getAvatar().isEmpty();
			avatar.setVisibility(hasAvatar ? View.VISIBLE : View.INVISIBLE);

			avatarText.setVisibility(!hasAvatar ? View.VISIBLE : View.INVISIBLE);

			if (hasAvatar) {

				// Requests the avatar at 96dp square, converted to pixels. The subscription is
				// kept in disposables, and errors are ignored, so a failed load leaves the image
				// view without a new drawable.
				disposables.add(presenter.loadItems(speakerProject.getUserInfo().getAvatar(), (int) UiHelper.dpToPx(96, this), (int) UiHelper.dpToPx(96, this))
					.subscribe(this::loadAvatar, e -> {}));
			} else {
				// Badge text is the first two characters of the nickname, taken via TextHelper.
				avatarText.setText(TextHelper.firstTwoChars(speakerProject.getUserInfo().getNickName()));
			}
			nickName.setText(userInfo.getNickName());

			// Uses the same sign-and-colour scheme as the project rating but with the 9dp
			// backgrounds; zero shows "0" on gray.
			if (userInfo.getPointsCount() > 0) {
				userRating.setText(TextHelper.formatUs("+%d", speakerProject.getUserInfo().getPointsCount()));
				userRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_green_round_9dp));
			} else if (userInfo.getPointsCount() < 0) {
				userRating.setText(TextHelper.formatUs("-%d", Math.abs(speakerProject.getUserInfo().getPointsCount())));
				userRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_red_round_9dp));
			} else {
				userRating.setText("0");
				userRating.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_round_9dp));
			}


			// An empty description falls back to the shared_project_no_descr string.
			descr.setText(speakerProject.getDescr().isEmpty() ? getString(R.string.shared_project_no_descr) : speakerProject.getDescr());

			if (systemTypeLabels.get(speakerProject.getSpeakerNumType()) != null) {
				system.setDetail(systemTypeLabels.get(speakerProject.getSpeakerNumType()));
			}
			spkNumber.setDetail(Integer.toString(speakerProject.getSpeakerNumMult()));
			if (enclosureTypeLabels.get(speakerProject.getBoxType()) != null) {
				encType.setDetail(enclosureTypeLabels.get(speakerProject.getBoxType()));
			}
			ql.setDetail(tracker.formatThreeDecimals(speakerProject.getQl()));

			// Closed boxes show the closed volume and every other type shows the vented volume,
			// while vb1 always shows the closed volume.
			vb0.setDetail(tracker.formatCubicFeet(
				speakerProject.getBoxType() == EnclosureType.closed ?
					speakerProject.getVbClose() : speakerProject.getVbVent()));
			fb0.setDetail(tracker.formatOneDecimal(speakerProject.getFb()));
			vb1.setDetail(tracker.formatCubicFeet(speakerProject.getVbClose()));
			fb1.setDetail(tracker.formatOneDecimal(speakerProject.getFb1()));
			final Driver driver = speakerProject.getSpeaker();

			// Driver Vas is scaled through PortTuning by the speaker layout and count, and both
			// the Qtc and the frequency calculations use this value.
			final float vbEffective = (float) PortTuning.Companion.scaledByCount(
				driver.getVas(),
				speakerProject.getSpeakerNumType(),
				ChamberLayout.none,
				speakerProject.getSpeakerNumMult(),
				false);

			// Qtc is computed and shown only for closed boxes; for other types the QTC row keeps
			// whatever it held.
			if (speakerProject.getBoxType() == EnclosureType.closed) {
				final float qtc = (float) PortTuning.Companion.parallelCombine(
					vbEffective,
					driver.getQts(),
					speakerProject.getQl(),
					speakerProject.getVbClose()
				);
				this.qtc.setDetail(tracker.formatThreeDecimals(qtc));
			}


			// BoxAlignment returns a (low, high) pair from the driver, both chamber volumes and
			// tunings, the project's fp, vap and qmp, and the box type and subtype. The box volume
			// argument uses the same closed-or-vented choice as vb0.
			final Pair<Double, Double> freqs = BoxAlignment.INSTANCE
				.alignmentFrequencies(driver.getFs(), vbEffective, driver.getQts(), speakerProject.getQl(), speakerProject.getBoxType() == EnclosureType
					.closed ? speakerProject.getVbClose() : speakerProject.getVbVent(), speakerProject.getFb(), speakerProject.getVbClose(), speakerProject.getFb1(), speakerProject.getFp(), speakerProject.getVap(),
					speakerProject.getQmp(), speakerProject.getBoxType(), speakerProject.getBoxSubType());

			f30.setDetail(tracker.formatOneDecimal(freqs.getFirst().floatValue()));
			f31.setDetail(tracker.formatOneDecimal(freqs.getSecond().floatValue()));
			// Bandwidth is high minus low, so 35.0 and 120.0 give 85.0.
			bandwidth.setDetail(tracker.formatOneDecimal((float) (freqs.getSecond() - freqs.getFirst())));

			if (ventTypeLabels.get(speakerProject.getVentCutSet()) != null) {
				portType0.setDetail(ventTypeLabels.get(speakerProject.getVentCutSet()));
			}
			portNumber0.setDetail(Long.toString(speakerProject.getVentCnt()));

			// Round ports use π·(width/2)², rectangular ones width·height, and any other cut stays
			// 0. For example, a round width of 10 gives about 78.54.
			float portSquare = 0f;
			switch (speakerProject.getVentCutSet()) {
				case rounded:
					portSquare = (float) (Math.PI * Math.pow(speakerProject.getVentWidth() / 2, 2));
					break;
				case rect:
					portSquare = speakerProject.getVentWidth() * speakerProject.getVentHeight();
					break;
				default:
					break;
			}
			portMat0.setDetail(tracker.formatInches(speakerProject.getVentMatWidth()));
			portSq0.setDetail(tracker.formatSqInches(portSquare));
			portLength0.setDetail(tracker.formatInches(speakerProject.getVentLength()));

			if (ventTypeLabels.get(speakerProject.getVentCutSet1()) != null) {
				this.portType1.setDetail(ventTypeLabels.get(speakerProject.getVentCutSet1()));
			}
			this.portNumber1.setDetail(Long.toString(speakerProject.getVentCnt1()));

			// Second port area, computed the same way from the getters ending in 1.
			float portSquare1 = 0f;
			switch (speakerProject.getVentCutSet1()) {
				case rounded:
					portSquare1 = (float) (Math.PI * Math.pow(speakerProject.getVentWidth1() / 2, 2));
					break;
				case rect:
					portSquare1 = speakerProject.getVentWidth1() * speakerProject.getVentHeight1();
					break;
				default:
					break;
			}
			portMat1.setDetail(tracker.formatInches(speakerProject.getVentMatWidth1()));
			portSq1.setDetail(tracker.formatSqInches(portSquare1));
			portLength1.setDetail(tracker.formatInches(speakerProject.getVentLength1()));

			// These rows take the project's own fp, vap, qmp and pd, cast to float for the
			// formatters.
			fp.setDetail(tracker.formatOneDecimal((float) speakerProject.getFp()));
			vap.setDetail(tracker.formatCubicFeet((float) speakerProject.getVap()));
			qmp.setDetail(tracker.formatThreeDecimals((float) speakerProject.getQmp()));
			pd.setDetail(tracker.formatSqInches((float) speakerProject.getPd()));

			if (shapeLabels.get(speakerProject.getShapeType()) != null) {
				shape.setDetail(shapeLabels.get(speakerProject.getShapeType()));
			}
			matWidth.setDetail(tracker.formatInches(speakerProject.getBoxMatWidth()));
			width.setDetail(tracker.formatInches(speakerProject.getBoundWidthUnused()));
			height.setDetail(tracker.formatInches(speakerProject.getBoundHeight()));
			length.setDetail(tracker.formatInches(speakerProject.getBoundLength()));
			dw0.setDetail(tracker.formatInches(speakerProject.getDw0()));
			dw1.setDetail(tracker.formatInches(speakerProject.getDw1()));
		}
	}

	@Override
	public void updateProject(SpeakerProject speakerProject) {
		// Opens the graphs screen for the given project with GraphsViewModel's type zero.
		Navigator.openGraphs(this, speakerProject, GraphsViewModel.Companion.getTypeZero());
	}

	@Override
	public void onProjectShared() {
		// Once the share completes, navigates to the main tabs.
		Navigator.openMainTabs(this);
	}

	@OnClick(R.id.Graphs)
	public void Graphs() {
		// Only asks the presenter to act on the current project; this handler does no navigation
		// itself.
		presenter.showCurrentProject();
	}

	@OnClick(R.id.Load)
	public void Load() {
		// Shows a confirmation dialog with load and cancel buttons under the tag "LOAD_DIALOG";
		// the user's choice is handled outside this method.
		SimpleDialogFragment.newInstance(SharedProjectView.class, 0, R.string.shared_project_load_alert, R.string.load, R.string.cancel, 1, null)
			.show(getSupportFragmentManager(), "LOAD_DIALOG");
	}

	@OnClick(R.id.DecrRate)
	public void DecrRate() {
		// Sends -1 to presenter.loadProject only when nonPersonalizedAds is true; otherwise it
		// shows the default alert and sends nothing.
		if (nonPersonalizedAds) {
			presenter.loadProject(-1L);
			return;
		}
		AlertUtils.showDefaultAlert(this);
	}

	@OnClick(R.id.IncrRate)
	public void IncrRate() {
		// Mirror of DecrRate that sends +1 under the same condition.
		if (nonPersonalizedAds) {
			presenter.loadProject(1L);
			return;
		}
		AlertUtils.showDefaultAlert(this);
	}

	/**
	 * Null until onContentChanged runs, so showProject must not be called before the layout is
	 * set.
	 */
	private VisibilityGroup visibilityManager;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Built after super.onContentChanged() from the eleven optional rows and blocks that the
		// switches in showProject choose among.
		visibilityManager = new VisibilityGroup(qtc, fb0, vb1, fb1, f31, bandwidth, portBlock0, portBlock1, passiveBlock, dw0, dw1);
	}
}
