/*
 * Lets the user fill in or edit a speaker's parameters, work out missing values from the ones
 * already entered, attach a preview image and send the result to the server. onCreate takes the
 * Speaker from the "SPEAKER_KEY" intent extra (or a new one) and fills every widget from it.
 * Clicks copy the widgets back into that same object before computing or sending. sendSpeaker
 * checks the required fields and then picks one of two server paths. One path saves the speaker,
 * the other goes through fetchUserProfile; either can then upload a picked image and ends in a
 * result alert with code 1. The static activeInstance field lets those async callbacks reach
 * whichever activity instance is alive at the time; it is set in onCreate and onResume and cleared
 * in onSaveInstanceState and onDestroy.
 */
package com.ralderia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import api.client.ApiError;
import api.client.BoxManufacturerMode;
import api.client.DataRepository;
import api.client.EntityType;
import api.client.ResultCallbackVoid;
import api.client.ResultHandler;
import api.client.UserSession;
import app.billing.ProjectDataSource;
import app.model2.Driver;
import app.model2.Speaker;

import com.google.android.material.textfield.TextInputLayout;
import com.ralderia.classes.TextHelper;

import java.io.File;

/**
 * One instance listens for its own clicks, for the manufacturer dialog's choice and for alert
 * button presses, so all three flows share the speaker field and the widgets.
 */
public class EditSpeakerActivity extends BaseScreenActivity implements View.OnClickListener, ManufacturerListDialog.ManufacturerListener, AlertDialogFragment.AlertListener {

	/**
	 * The model being edited; every widget is read from and written into this one object, and it
	 * is replaced in onCreate by the intent extra when one is present.
	 */
	private Speaker speaker = null;
	/**
	 * Filled only by the edit path of sendSpeaker; saveResult hands it back to the caller, and
	 * when it stays null the activity returns no result data.
	 */
	private Driver savedDriver = null;

	private Button manufButton;
	private EditText nameEdit, diamEdit, fsEdit, vasEdit, qtsEdit, qmsEdit, qesEdit, blEdit, cmsEdit, mmsEdit, rmsEdit, leEdit,
			vdEdit, sdEdit, xMaxEdit, xMechEdit, reEdit, maxPowerEdit, rmsPowerEdit, coilsCountEdit, coilsResEdit;
	private EditText effEdit, splEdit, splvEdit, sdvEdit, totalDiamEdit, cutOutEdit, depthEdit, magDiamEdit;
	private EditText vbClosedEdit, vbVentEdit, fbEdit;
	private EditText commentEdit;
	private ToggleButton unkToggle, discontToggle, producedToggle;
	private ToggleButton noBoxToggle, closedToggle, ventedToggle, bothToggle;
	private View vbClosedInput, vbVentInput, fbInput;
	private ImageView previewImage;
	private Button previewButton;

	/**
	 * Set after an image is picked in onActivityResult; a non-empty value makes sendSpeaker upload
	 * that file after the speaker itself is saved.
	 */
	private String previewFilePath = null;

	/**
	 * Static so that server callbacks, which may finish after a configuration change, act on the
	 * live activity rather than the one that started the request.
	 */
	private static EditSpeakerActivity activeInstance;

	/**
	 * Used only on the edit path, to remove the saved speaker once the server has answered.
	 */
	ProjectDataSource dataSource;

	/**
	 * Every toggle and button on the screen routes here; the ToggleButton test must come first
	 * because a ToggleButton is also a Button and would otherwise fall into the calculation
	 * branch.
	 */
	@Override
	public void onClick(View v) {
		if (v instanceof ToggleButton) {
			// Each toggle id writes one enum value into the speaker; an id with no case changes
			// nothing, but the refresh below still runs.
			switch (v.getId()) {
				case R.id.BtnUnk:
					logAction("Produced-Status-Unk");
					speaker.setManufStatus(Driver.ManufStatus.Unknown);
					break;
				case R.id.BtnDiscont:
					logAction("Produced-Status-Discont");
					speaker.setManufStatus(Driver.ManufStatus.Discontinued);
					break;
				case R.id.BtnProduced:
					logAction("Produced-Status-Produced");
					speaker.setManufStatus(Driver.ManufStatus.Produced);
					break;
				case R.id.BtnNo:
					logAction("Manuf-No-Box");
					speaker.setBoxman(BoxManufacturerMode.AEBoxManNo);
					break;
				case R.id.BtnClosed:
					logAction("Manuf-Closed-Box");
					speaker.setBoxman(BoxManufacturerMode.AEBoxManClosed);
					break;
				case R.id.BtnVented:
					logAction("Manuf-Vented-Box");
					speaker.setBoxman(BoxManufacturerMode.AEBoxManVented);
					break;
				case R.id.BtnBoth:
					logAction("Manuf-Both-Box");
					speaker.setBoxman(BoxManufacturerMode.AEBoxManBoth);
					break;
			}
			// Clicking a ToggleButton flips its own checked state, so both groups are redrawn from
			// the model; this keeps exactly the selected toggle checked even when the user taps
			// one that was already on.
			updateBoxFields();
			updateStatusToggles();
		} else if (v instanceof Button) {
			// Copies all text fields into the speaker first, so each compute method and
			// sendSpeaker work on what is on screen now, including values typed but not yet
			// computed.
			readFieldsIntoSpeaker();

			// Stays null for buttons that succeed or do not compute anything; a failing compute
			// sets it to a message naming the inputs still needed.
			String errorText = null;
			switch (v.getId()) {
				case R.id.BtnChoose:
					showManufacturerChooser();
					break;
				case R.id.CalcFS:
					// For example, with MMS or CMS left empty the compute returns false and the
					// alert asks for "MMS, CMS"; otherwise FS is written back with one decimal.
					if (!speaker.computeFs())
						errorText = getString(R.string.type_before_1, "MMS, CMS");
					else
						fsEdit.setText(TextHelper.formatOneDecimal(speaker.getFs()));
					break;
				case R.id.CalcVAS:
					if (!speaker.computeVas())
						errorText = getString(R.string.type_before_1, "SD, MMS");
					else
						vasEdit.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVasDisplay()));
					break;
				case R.id.CalcQTS:
					if (!speaker.computeQts())
						errorText = getString(R.string.type_before_1, "QMS, QES");
					else
						qtsEdit.setText(TextHelper.formatThreeDecimals(speaker.getQts()));
					break;
				case R.id.CalcQMS:
					if (!speaker.computeQms())
						errorText = getString(R.string.type_before_1, "QTS, QES");
					else
						qmsEdit.setText(TextHelper.formatThreeDecimals(speaker.getQms()));
					break;
				case R.id.CalcQES:
					// The two-argument message offers two alternative input sets: either QTS and
					// QMS, or SPL, FS and VAS.
					if (!speaker.computeQes())
						errorText = getString(R.string.type_before_2, "QTS, QMS", "SPL, FS, VAS");
					else
						qesEdit.setText(TextHelper.formatThreeDecimals(speaker.getQes()));
					break;
				case R.id.CalcBL:
					if (!speaker.computeBl())
						errorText = getString(R.string.type_before_1, "FS, MMS, RE, QES");
					else
						blEdit.setText(TextHelper.formatWithDecimals(speaker.getBl(), 2));
					break;
				case R.id.CalcCMS:
					if (!speaker.computeCms())
						errorText = getString(R.string.type_before_2, "FS, MMS", "VAS, SD");
					else
						cmsEdit.setText(TextHelper.formatWithDecimals(speaker.getCms(), 3));
					break;
				case R.id.CalcMMS:
					// MMS can be derived three ways, so the message lists all three input sets.
					if (!speaker.computeMms())
						errorText = getString(R.string.type_before_3, "FS, CMS", "FS, QMS, RMS", "FS, QES, BL, RE");
					else
						mmsEdit.setText(TextHelper.formatPreferredInt(speaker.getMmsDisplay()));
					break;
				case R.id.CalcRMS:
					if (!speaker.computeRms())
						errorText = getString(R.string.type_before_1, "FS, MMS, QMS");
					else
						rmsEdit.setText(TextHelper.formatWithDecimals(speaker.getRms(), 2));
					break;
				case R.id.CalcVD:
					if (!speaker.computeVd())
						errorText = getString(R.string.type_before_1, "SD, X-MAX");
					else
						vdEdit.setText(TextHelper.formatPreferredFourDecimals(speaker.getVdDisplay()));
					break;
				case R.id.CalcSD:
					if (!speaker.computeSd())
						errorText = getString(R.string.type_before_3, "VAS, CMS", "FS, MMS, VAS", "X-MAX, VD");
					else
						sdEdit.setText(TextHelper.formatPreferredThreeDecimals(speaker.getSdDisplay()));
					break;
				case R.id.CalcXMax:
					if (!speaker.computeXMax())
						errorText = getString(R.string.type_before_1, "SD, VD");
					else
						xMaxEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getXMaxDisplay()));
					break;
				case R.id.CalcRE:
					if (!speaker.computeRe())
						errorText = getString(R.string.type_before_1, "FS, QES, BL, MMS");
					else
						reEdit.setText(TextHelper.formatWithDecimals(speaker.getRe(), 2));
					break;
				case R.id.CalcEFF:
					// The EFF message mixes localized labels: the second set is the SPL label, and
					// the third is the SPLV label followed by ", RE".
					if (!speaker.computeEff())
						errorText = getString(R.string.type_before_3, "FS, QES, VAS", getString(R.string.spl),
								String.format("%s, RE", getString(R.string.splv)));
					else
						effEdit.setText(TextHelper.formatWithDecimals(speaker.getEff(), 2));
					break;
				case R.id.CalcSPL:
					if (!speaker.computeSpl())
						errorText = getString(R.string.type_before_2, "FS, QES, VAS",
								String.format("%s, RE", getString(R.string.splv)));
					else
						splEdit.setText(TextHelper.formatWithDecimals(speaker.getSpl(), 1));
					break;
				case R.id.CalcSPLV:
					if (!speaker.computeSplv())
						errorText = getString(R.string.type_before_2, "FS, QES, VAS, RE",
								String.format("%s, RE", getString(R.string.spl)));
					else
						splvEdit.setText(TextHelper.formatWithDecimals(speaker.getSplv(), 1));
					break;
				// Without storage permission nothing happens here; onRequestPermissionsResult
				// calls pickPreviewImage once the permission is granted.
				case R.id.BtnPreview:
					// if there is permission into ext storage dir - select image for speaker preview
					if (PermissionUtils.hasStoragePermission(activeInstance))
						pickPreviewImage();
					break;
				case R.id.Edit:
					sendSpeaker();
					break;
				default:
					break;
			}
			// Only one alert is shown per click, after the switch, so the branches above only need
			// to set the text.
			if (errorText != null)
				AlertUtils.showMessageAlert(this, errorText, R.string.close);
		}
	}

	/**
	 * Passes the current manufacturer id to the dialog; the user's pick comes back through
	 * onManufacturerChosen.
	 */
	private void showManufacturerChooser() {
		logAction("Choose-Manuf");

		ManufacturerListDialog dialog = ManufacturerListDialog.newInstance(speaker.getManufId());
		dialog.show(getSupportFragmentManager(), "ChooseManuf");
	}

	/**
	 * Starts the gallery picker with request code 2, which onActivityResult matches; single
	 * selection is only requested on API 18 and newer, where that extra exists.
	 */
	private void pickPreviewImage() {
		logAction("AddPreview");

		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
		}
		intent.setType("image/*");
		startActivityForResult(intent, 2);
	}


	/**
	 * Resets all three volume and frequency inputs to hidden and all four box toggles to off, then
	 * turns on only what the current mode needs. Closed shows the closed volume; Vented shows the
	 * vented volume and FB; Both shows all three; No shows none.
	 */
	private void updateBoxFields() {
		vbClosedInput.setVisibility(View.GONE);
		vbVentInput.setVisibility(View.GONE);
		fbInput.setVisibility(View.GONE);

		noBoxToggle.setChecked(false);
		closedToggle.setChecked(false);
		ventedToggle.setChecked(false);
		bothToggle.setChecked(false);

		boolean vented = false;
		switch (speaker.getBoxman()) {
			case AEBoxManNo:
				noBoxToggle.setChecked(true);
				speaker.setBoxman(BoxManufacturerMode.AEBoxManNo);
				break;
			case AEBoxManClosed:
				closedToggle.setChecked(true);
				vbClosedInput.setVisibility(View.VISIBLE);
				speaker.setBoxman(BoxManufacturerMode.AEBoxManClosed);
				break;
			case AEBoxManVented:
				ventedToggle.setChecked(true);
				vented = true;
				speaker.setBoxman(BoxManufacturerMode.AEBoxManVented);
				break;
			case AEBoxManBoth:
				bothToggle.setChecked(true);
				vbClosedInput.setVisibility(View.VISIBLE);
				vented = true;
				speaker.setBoxman(BoxManufacturerMode.AEBoxManBoth);
				break;
		}
		// The vented inputs are shared by the Vented and Both modes, so they are shown once here
		// rather than in each case.
		if (vented) {
			vbVentInput.setVisibility(View.VISIBLE);
			fbInput.setVisibility(View.VISIBLE);
		}

		// A zero value leaves the field's text as it is, so switching modes never clears what the
		// user has typed into the hidden fields.
		if (speaker.getVb0manDisplay() != 0)
			vbClosedEdit.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVb0manDisplay()));
		if (speaker.getVb1manDisplay() != 0)
			vbVentEdit.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVb1manDisplay()));
		if (speaker.getFbman() != 0)
			fbEdit.setText(TextHelper.formatOneDecimal(speaker.getFbman()));
	}

	/**
	 * Same reset-then-set pattern as the box toggles: all three status toggles are unchecked, then
	 * only the one matching the model's status is checked.
	 */
	private void updateStatusToggles() {
		unkToggle.setChecked(false);
		discontToggle.setChecked(false);
		producedToggle.setChecked(false);

		switch (speaker.getManufStatus()) {
			case Unknown:
				unkToggle.setChecked(true);
				break;
			case Discontinued:
				discontToggle.setChecked(true);
				break;
			case Produced:
				producedToggle.setChecked(true);
				break;
		}
	}

	/**
	 * Overwrites every editable value in the speaker from the screen, including box fields that
	 * are currently hidden; whatever the parse helpers return is stored as-is, and sendSpeaker
	 * later treats zero as missing.
	 */
	private void readFieldsIntoSpeaker() {
		speaker.setName(nameEdit.getText().toString());

		speaker.setDiam(TextHelper.parseIntOrZero(diamEdit.getText().toString()));

		speaker.setFs(TextHelper.parseFloatOrZero(fsEdit.getText().toString()));
		speaker.setVas(TextHelper.parseFloatOrZero(vasEdit.getText().toString()));

		speaker.setQts(TextHelper.parseFloatOrZero(qtsEdit.getText().toString()));
		speaker.setQms(TextHelper.parseFloatOrZero(qmsEdit.getText().toString()));
		speaker.setQes(TextHelper.parseFloatOrZero(qesEdit.getText().toString()));
		speaker.setBl(TextHelper.parseFloatOrZero(blEdit.getText().toString()));
		speaker.setCms(TextHelper.parseFloatOrZero(cmsEdit.getText().toString()));
		speaker.setMms(TextHelper.parseFloatOrZero(mmsEdit.getText().toString()));
		speaker.setRms(TextHelper.parseFloatOrZero(rmsEdit.getText().toString()));
		speaker.setLe(TextHelper.parseFloatOrZero(leEdit.getText().toString()));

		speaker.setVd(TextHelper.parseFloatOrZero(vdEdit.getText().toString()));
		speaker.setSd(TextHelper.parseFloatOrZero(sdEdit.getText().toString()));
		speaker.setXMax(TextHelper.parseFloatOrZero(xMaxEdit.getText().toString()));
		speaker.setXMech(TextHelper.parseFloatOrZero(xMechEdit.getText().toString()));
		speaker.setRe(TextHelper.parseFloatOrZero(reEdit.getText().toString()));
		speaker.setPowerPeak(TextHelper.parseIntOrZero(maxPowerEdit.getText().toString()));
		speaker.setPowerRMS(TextHelper.parseIntOrZero(rmsPowerEdit.getText().toString()));
		speaker.setCoilsNum(TextHelper.parseIntOrZero(coilsCountEdit.getText().toString()));
		speaker.setCoilRe(TextHelper.parseFloatOrZero(coilsResEdit.getText().toString()));

		speaker.setEff(TextHelper.parseFloatOrZero(effEdit.getText().toString()));
		speaker.setSpl(TextHelper.parseFloatOrZero(splEdit.getText().toString()));
		speaker.setSplv(TextHelper.parseFloatOrZero(splvEdit.getText().toString()));
		speaker.setSdv(TextHelper.parseFloatOrZero(sdvEdit.getText().toString()));
		speaker.setTotalDiam(TextHelper.parseFloatOrZero(totalDiamEdit.getText().toString()));
		speaker.setCutOut(TextHelper.parseFloatOrZero(cutOutEdit.getText().toString()));
		speaker.setDepth(TextHelper.parseFloatOrZero(depthEdit.getText().toString()));
		speaker.setMagnetDiam(TextHelper.parseFloatOrZero(magDiamEdit.getText().toString()));

		speaker.setVb0man(TextHelper.parseFloatOrZero(vbClosedEdit.getText().toString()));
		speaker.setVb1man(TextHelper.parseFloatOrZero(vbVentEdit.getText().toString()));
		speaker.setFbman(TextHelper.parseFloatOrZero(fbEdit.getText().toString()));

		speaker.setComment(commentEdit.getText().toString());
	}

	/**
	 * Validation runs in a fixed order (name, manufacturer, FS, VAS, QTS, diameter non-zero,
	 * diameter at most 255) and stops at the first failure with a single alert; for example, a
	 * diameter of 300 passes the non-zero check and then fails with big_diam.
	 */
	private void sendSpeaker() {
		logAction("Send");
		readFieldsIntoSpeaker();

		if (speaker.getName().isEmpty()) {
			AlertUtils.showSingleAlert(this, R.string.type_name, R.string.close);
			return;
		}
		if (speaker.getManufId()==0) {
			AlertUtils.showSingleAlert(this, R.string.choose_manuf, R.string.close);
			return;
		}
		if (speaker.getFs()==0) {
			AlertUtils.showSingleAlert(this, R.string.type_fs, R.string.close);
			return;
		}
		if (speaker.getVas()==0) {
			AlertUtils.showSingleAlert(this, R.string.type_vas, R.string.close);
			return;
		}
		if (speaker.getQts()==0) {
			AlertUtils.showSingleAlert(this, R.string.type_qts, R.string.close);
			return;
		}
		if (speaker.getDiam()==0) {
			AlertUtils.showSingleAlert(this, R.string.type_diam, R.string.close);
			return;
		}
		if (speaker.getDiam()>255) {
			AlertUtils.showSingleAlert(this, R.string.big_diam, R.string.close);
			return;
		}
		// The "Progress" picker opened here is dismissed by its tag in every callback branch
		// below, on both success and error.
		AlertUtils.showPicker(activeInstance, "Progress");
		// Computed before the request, because a speaker id of 0 means the speaker has not been
		// created yet; the result picks the "created" or "edited" wording later.
		final boolean isNew = speaker.getSpeakerId().equals(0l);

		// Users allowed to edit this speaker and manufacturer save the speaker directly; everyone
		// else takes the suggestion path below.
		if (UserSession.getInstance().canEditSpeaker(speaker.getSpeakerId(), speaker.getManufId())) {
			// EDIT DRIVER
			DataRepository.getInstance().fetchSpeakerDetail(speaker, new ResultHandler<Driver>() {
				@Override
				public void onResult(final Driver dresult, ApiError error) {
					if (error == null) {

						if (activeInstance != null) {
							// Stored on the current instance, so a recreated activity still
							// returns the saved driver through saveResult.
							activeInstance.savedDriver = dresult;
						}

						// The upload is chained after the save because it needs the id returned by
						// the server.
						if (previewFilePath != null && previewFilePath.length() > 0) {
							// if there is image to upload
							DataRepository.getInstance().requestPreview(EntityType.AEEnityTypeSpeaker.getCode(), dresult.getId(),
									previewFilePath,
									new ResultCallbackVoid() {
										@Override
										public void onComplete(ApiError error) {
											AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
											// The speaker is removed from dataSource whether the
											// upload succeeded or failed.
											dataSource.removeSpeaker(speaker.getId());
											if (error == null && activeInstance != null) {
												activeInstance.showResultDialog(isNew, true, dresult.getId());
											} else {
												AlertUtils.showError(EditSpeakerActivity.activeInstance, error);
											}
										}
									});
						} else {
							// With no image to upload, the speaker is removed and the success
							// alert shown right away.
							dataSource.removeSpeaker(speaker.getSpeakerId());
							AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
							if (activeInstance != null)
								activeInstance.showResultDialog(isNew, true, dresult.getId());
						}
					} else {
						AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
						AlertUtils.showError(EditSpeakerActivity.activeInstance, error);
					}
				}
			});
		} else {
			// SUGGEST

			DataRepository.getInstance().fetchUserProfile(speaker, new ResultHandler<Speaker>() {
				@Override
				public void onResult(final Speaker speakerResult, ApiError error) {
					if (error == null) {

						if (previewFilePath != null && previewFilePath.length() > 0) {
							// if there is image to upload
							DataRepository.getInstance().requestPreview(EntityType.AEEnityTypeSpeakerSuggest.getCode(), speakerResult.getId(),
									previewFilePath,
									new ResultCallbackVoid() {
										@Override
										public void onComplete(ApiError error) {
											AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
											if (error == null && activeInstance != null) {
												activeInstance.showResultDialog(isNew, false, speakerResult.getId());
											} else {
												AlertUtils.showError(EditSpeakerActivity.activeInstance, error);
											}
										}
									});
						} else {
							AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
							if (activeInstance != null)
								activeInstance.showResultDialog(isNew, false, speakerResult.getId());
						}
					} else {
						AlertUtils.dismissAlert(EditSpeakerActivity.activeInstance, "Progress");
						AlertUtils.showError(EditSpeakerActivity.activeInstance, error);
					}
				}
			});
		}
	}

	/**
	 * Chooses among four messages by the saved-versus-suggested and new-versus-edited flags; all
	 * of them use alert code 1, so dismissing any of them leads to onButtonClick, which finishes
	 * the activity.
	 */
	private void showResultDialog(boolean isNew, boolean isSpeaker, Long newId) {
		if (isSpeaker) {
			if (isNew) {
				AlertUtils.showMessageAlertCode(this, getString(R.string.speaker_was_created, newId), R.string.close, 1);
			} else {
				AlertUtils.showMessageAlertCode(this, getString(R.string.speaker_was_edit), R.string.close, 1);
			}
		} else {
			if (isNew) {
				AlertUtils.showMessageAlertCode(this, getString(R.string.entity_created, newId), R.string.close, 1);
			} else {
				AlertUtils.showMessageAlertCode(this, getString(R.string.entity_edited, newId), R.string.close, 1);
			}
		}
	}

	/**
	 * Code 1 comes from the result alerts and closes the screen after storing the result. Code 2
	 * matches the value passed to showPermissionRationale; there only button 1 opens the app
	 * settings.
	 */
	@Override
	public void onButtonClick(AlertDialogFragment fragment, int button) {

		int code = fragment.getAlertTag();
		switch (code) {
			case 1:
				saveResult();
				finish();
				break;
			case 2:
				if (button == 1) {
					PermissionUtils.openAppSettings(activeInstance);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Uses the same "SPEAKER_KEY" key that onCreate reads, with RESULT_FIRST_USER; when nothing
	 * was saved, the activity's result is left unchanged.
	 */
	protected void saveResult() {
		// put savedDriver to result
		if (savedDriver != null) {
			Bundle conData = new Bundle();
			conData.putSerializable("SPEAKER_KEY", savedDriver);
			Intent intent = new Intent();
			intent.putExtras(conData);
			setResult(RESULT_FIRST_USER, intent);
		}
	}

	/**
	 * The manufacturer id set here is what sendSpeaker checks for non-zero, and what
	 * canEditSpeaker receives.
	 */
	@Override
	public void onManufacturerChosen(Long itemId, String text) {
		speaker.setManufId(itemId);
		speaker.setManufName(text);
		manufButton.setText(text);
	}

	/**
	 * Only request code 2 with RESULT_OK is handled. The chosen image's file path is kept for the
	 * later upload and decoded once for the on-screen preview.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 2 && resultCode == RESULT_OK) {
			Uri selectedImageUri = intent.getData();
			previewFilePath = TextHelper.getFilePath(selectedImageUri, this);
			Bitmap myBitmap = BitmapFactory.decodeFile(previewFilePath);
			previewImage.setImageBitmap(myBitmap);
		}
	}

	/**
	 * Sets the result before the superclass finishes the activity, so a driver saved earlier still
	 * reaches the caller; the home button below finishes without calling saveResult.
	 */
	@Override
	public void onBackPressed() {
		saveResult();
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * A grant continues straight into the picker. A result asking to show the settings opens the
	 * rationale alert with code 2. Any other result is ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionUtils.PermissionResult result = PermissionUtils.toPermissionResult(requestCode, grantResults);
		switch (result) {
			case RequestResultOk:
				// available to continue work
				pickPreviewImage();
				break;
			case RequestResultShowSettings:
				PermissionUtils.showPermissionRationale(activeInstance, 2);
				break;
		}
	}

	/**
	 * activeInstance is set before any request can start, and injection runs before dataSource is
	 * used. All views are bound before updateBoxFields and updateStatusToggles touch them, and the
	 * values are filled in last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activeInstance = this;

		setContentView(R.layout.activity_edit_speaker);
		App.getInstance().getAppComponent().inject(this);

		// Set up the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setCustomView(R.layout.view_act_toolbar);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		Intent intent = getIntent();

		Button button = (Button) findViewById(R.id.Edit);
		button.setText(R.string.send);
		button.setOnClickListener(this);

		// A missing extra starts a blank Speaker, which then counts as new because its speaker id
		// is 0.
		speaker = (Speaker) intent.getSerializableExtra("SPEAKER_KEY");
		if (speaker == null)
			speaker = new Speaker();

		previewImage = (ImageView) findViewById(R.id.image);

		previewButton = (Button) findViewById(R.id.BtnPreview);
		previewButton.setOnClickListener(this);

		manufButton = (Button) findViewById(R.id.BtnChoose);
		manufButton.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.TypeName);
		diamEdit = (EditText) findViewById(R.id.TypeDIAM);
		fsEdit = (EditText) findViewById(R.id.TypeFS);
		vasEdit = (EditText) findViewById(R.id.TypeVAS);
		qtsEdit = (EditText) findViewById(R.id.TypeQTS);
		qmsEdit = (EditText) findViewById(R.id.TypeQMS);
		qesEdit = (EditText) findViewById(R.id.TypeQES);
		blEdit = (EditText) findViewById(R.id.TypeBL);
		cmsEdit = (EditText) findViewById(R.id.TypeCMS);
		mmsEdit = (EditText) findViewById(R.id.TypeMMS);
		rmsEdit = (EditText) findViewById(R.id.TypeRMS);
		leEdit = (EditText) findViewById(R.id.TypeLE);
		vdEdit = (EditText) findViewById(R.id.TypeVD);
		sdEdit = (EditText) findViewById(R.id.TypeSD);
		xMaxEdit = (EditText) findViewById(R.id.TypeXMAX);
		xMechEdit = (EditText) findViewById(R.id.TypeXMECH);
		reEdit = (EditText) findViewById(R.id.TypeRE);
		maxPowerEdit = (EditText) findViewById(R.id.TypeMaxPower);
		rmsPowerEdit = (EditText) findViewById(R.id.TypeRMSPow);
		coilsCountEdit = (EditText) findViewById(R.id.TypeCoilsCount);
		coilsResEdit = (EditText) findViewById(R.id.TypeCoilsRes);

		effEdit = (EditText) findViewById(R.id.TypeEFF);
		splEdit = (EditText) findViewById(R.id.TypeSPL);
		splvEdit = (EditText) findViewById(R.id.TypeSPLV);
		sdvEdit = (EditText) findViewById(R.id.TypeSDV);
		totalDiamEdit = (EditText) findViewById(R.id.TypeTotalDiam);
		cutOutEdit = (EditText) findViewById(R.id.TypeCutOut);
		depthEdit = (EditText) findViewById(R.id.TypeDepth);
		magDiamEdit = (EditText) findViewById(R.id.TypeMagDiam);

		vbClosedEdit = (EditText) findViewById(R.id.TypeVBClosed);
		vbVentEdit = (EditText) findViewById(R.id.TypeVBVent);
		fbEdit = (EditText) findViewById(R.id.TypeFB);

		commentEdit = (EditText) findViewById(R.id.TypeComment);

		// Get the UI View and set an on click handler
		unkToggle = (ToggleButton) findViewById(R.id.BtnUnk);
		unkToggle.setOnClickListener(this);

		discontToggle = (ToggleButton) findViewById(R.id.BtnDiscont);
		discontToggle.setOnClickListener(this);

		producedToggle = (ToggleButton) findViewById(R.id.BtnProduced);
		producedToggle.setOnClickListener(this);

		noBoxToggle = (ToggleButton) findViewById(R.id.BtnNo);
		noBoxToggle.setOnClickListener(this);

		closedToggle = (ToggleButton) findViewById(R.id.BtnClosed);
		closedToggle.setOnClickListener(this);

		ventedToggle = (ToggleButton) findViewById(R.id.BtnVented);
		ventedToggle.setOnClickListener(this);

		bothToggle = (ToggleButton) findViewById(R.id.BtnBoth);
		bothToggle.setOnClickListener(this);

		vbClosedInput = findViewById(R.id.InputVBClosed);
		vbVentInput = findViewById(R.id.InputVBVent);
		fbInput = findViewById(R.id.InputFB);

		// Every id listed here needs a matching case in onClick; an id without one only triggers
		// readFieldsIntoSpeaker.
		int btns[] = {R.id.CalcFS, R.id.CalcVAS, R.id.CalcQTS,
				R.id.CalcQMS, R.id.CalcQES, R.id.CalcBL,
				R.id.CalcCMS, R.id.CalcMMS, R.id.CalcRMS,
				R.id.CalcVD, R.id.CalcSD, R.id.CalcXMax,
				R.id.CalcRE, R.id.CalcEFF, R.id.CalcSPL,
				R.id.CalcSPLV};
		for (int id : btns) {
			Button calc = (Button) findViewById(id);
			calc.setOnClickListener(this);
		}

		// measures
		TextInputLayout inputLayout = (TextInputLayout) findViewById(R.id.InputFS);
		TextInputLayout inputVAS = (TextInputLayout) findViewById(R.id.InputVAS);
		TextInputLayout inputMMS = (TextInputLayout) findViewById(R.id.InputMMS);
		TextInputLayout inputVD = (TextInputLayout) findViewById(R.id.InputVD);
		TextInputLayout inputSD = (TextInputLayout) findViewById(R.id.InputSD);
		TextInputLayout inputXMAX = (TextInputLayout) findViewById(R.id.InputXMAX);
		TextInputLayout inputXMECH = (TextInputLayout) findViewById(R.id.InputXMECH);
		TextInputLayout inputSDV = (TextInputLayout) findViewById(R.id.InputSDV);
		TextInputLayout inputTotalDiam = (TextInputLayout) findViewById(R.id.InputTotalDiam);
		TextInputLayout inputCutOut = (TextInputLayout) findViewById(R.id.InputCutOut);
		TextInputLayout inputDepth = (TextInputLayout) findViewById(R.id.InputDepth);
		TextInputLayout inputMagDiam = (TextInputLayout) findViewById(R.id.InputMagDiam);
		TextInputLayout inputVBClosed = (TextInputLayout) findViewById(R.id.InputVBClosed);
		TextInputLayout inputVBVent = (TextInputLayout) findViewById(R.id.InputVBVent);
		TextInputLayout inputFB = (TextInputLayout) findViewById(R.id.InputFB);

		// Each hint comes from an App helper for its quantity (frequency, volume, mass, area,
		// length), which builds the label from the given name.
		inputLayout.setHint(App.getInstance().frequencyHint("FS"));
		inputVAS.setHint(App.getInstance().volumeHint("VAS"));
		inputMMS.setHint(App.getInstance().massHint("MMS"));
		inputVD.setHint(App.getInstance().volumeHint("VD"));
		inputSD.setHint(App.getInstance().areaHint("SD"));
		inputXMAX.setHint(App.getInstance().lengthHint("X-MAX"));
		inputXMECH.setHint(App.getInstance().lengthHint("X-MECH"));
		inputSDV.setHint(App.getInstance().volumeHint(this.getString(R.string.speaker_disp)));
		inputTotalDiam.setHint(App.getInstance().lengthHint(this.getString(R.string.total_diam)));
		inputCutOut.setHint(App.getInstance().lengthHint(this.getString(R.string.cutout_diam)));
		inputDepth.setHint(App.getInstance().lengthHint(this.getString(R.string.mount_depth)));
		inputMagDiam.setHint(App.getInstance().lengthHint(this.getString(R.string.magnet_diam)));
		inputVBClosed.setHint(App.getInstance().volumeHint(this.getString(R.string.vb_close)));
		inputVBVent.setHint(App.getInstance().volumeHint(this.getString(R.string.vb_vented)));
		inputFB.setHint(App.getInstance().frequencyHint("FB"));


		updateBoxFields();
		updateStatusToggles();

		// A speaker id of 0 means creation, the same test sendSpeaker uses for isNew.
		if (speaker.getSpeakerId().equals(0l))
			getSupportActionBar().setTitle(R.string.creation);
		else
			getSupportActionBar().setTitle(R.string.editing);

		// The preview is shown from a local file when one exists at the path built by
		// buildPreviewUrl. Otherwise sendReport is called with the remote URL and that path, and
		// the file is decoded once the callback reports no error; on an error a fixed drawable is
		// shown.
		if (speaker.getPreviewUrl().length() != 0) {
			previewButton.setText(R.string.change_preview);
			final String previewPath = speaker.buildPreviewUrl(0, 0);
			File file = new File(previewPath);
			if (file.isFile() && file.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(previewPath);
				previewImage.setImageBitmap(myBitmap);
			} else {
				DataRepository.getInstance().sendReport(speaker.getPreviewUrl(), previewPath, 0, 0, new ResultCallbackVoid() {
					@Override
					public void onComplete(ApiError error) {
						if (error == null) {
							Bitmap myBitmap = BitmapFactory.decodeFile(previewPath);
							previewImage.setImageBitmap(myBitmap);
						} else {
							// fallback image
							previewImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), 2131231055));
						}
					}
				});
			}
		}
		// A manufacturer id of 0 leaves the button's default text in place.
		if (!speaker.getManufId().equals(0l))
			manufButton.setText(speaker.getManufName());
		nameEdit.setText(speaker.getName());
		// Zero values are skipped so that empty fields show their hints rather than "0". Some
		// values are checked through their raw getter but printed through their display getter,
		// which the Speaker model supplies.
		if (speaker.getDiam() != 0)
			diamEdit.setText(Integer.toString(speaker.getDiam()));

		if (speaker.getFs() != 0.0f)
			fsEdit.setText(TextHelper.formatOneDecimal(speaker.getFs()));
		if (speaker.getVasDisplay() != 0.0f)
			vasEdit.setText(TextHelper.formatPreferredTwoDecimals(speaker.getVasDisplay()));
		if (speaker.getQts() != 0.0f)
			qtsEdit.setText(TextHelper.formatThreeDecimals(speaker.getQts()));
		if (speaker.getQms() != 0.0f)
			qmsEdit.setText(TextHelper.formatThreeDecimals(speaker.getQms()));
		if (speaker.getQes() != 0.0f)
			qesEdit.setText(TextHelper.formatThreeDecimals(speaker.getQes()));
		if (speaker.getBl() != 0.0f)
			blEdit.setText(TextHelper.formatWithDecimals(speaker.getBl(), 2));
		if (speaker.getCms() != 0.0f)
			cmsEdit.setText(TextHelper.formatWithDecimals(speaker.getCms(), 3));
		if (speaker.getMms() != 0.0f)
			mmsEdit.setText(TextHelper.formatPreferredInt(speaker.getMmsDisplay()));
		if (speaker.getRms() != 0.0f)
			rmsEdit.setText(TextHelper.formatWithDecimals(speaker.getRms(), 2));
		if (speaker.getLe() != 0.0f)
			leEdit.setText(TextHelper.formatWithDecimals(speaker.getLe(), 3));

		if (speaker.getVd() != 0.0f)
			vdEdit.setText(TextHelper.formatPreferredFourDecimals(speaker.getVdDisplay()));
		if (speaker.getSd() != 0.0f)
			sdEdit.setText(TextHelper.formatPreferredThreeDecimals(speaker.getSdDisplay()));
		if (speaker.getXMax() != 0.0f)
			xMaxEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getXMaxDisplay()));
		if (speaker.getXMech() != 0.0f)
			xMechEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getXMechDisplay()));
		if (speaker.getRe() != 0.0f)
			reEdit.setText(TextHelper.formatWithDecimals(speaker.getRe(), 2));
		if (speaker.getPowerPeak() != 0)
			maxPowerEdit.setText(Integer.toString(speaker.getPowerPeak()));
		if (speaker.getPowerRMS() != 0)
			rmsPowerEdit.setText(Integer.toString(speaker.getPowerRMS()));
		if (speaker.getCoilsNum() != 0)
			coilsCountEdit.setText(Integer.toString(speaker.getCoilsNum()));
		if (speaker.getCoilRe() != 0)
			coilsResEdit.setText(TextHelper.formatWithDecimals(speaker.getCoilRe(), 1));

		if (speaker.getEff() != 0.0f)
			effEdit.setText(TextHelper.formatWithDecimals(speaker.getEff(), 2));
		if (speaker.getSpl() != 0.0f)
			splEdit.setText(TextHelper.formatWithDecimals(speaker.getSpl(), 1));
		if (speaker.getSplv() != 0.0f)
			splvEdit.setText(TextHelper.formatWithDecimals(speaker.getSplv(), 1));
		if (speaker.getSdvDisplay() != 0.0f)
			sdvEdit.setText(TextHelper.formatPreferredTwoDecimals(speaker.getSdvDisplay()));
		if (speaker.getTotalDiamDisplay() != 0.0f)
			totalDiamEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getTotalDiamDisplay()));
		if (speaker.getCutOutDisplay() != 0.0f)
			cutOutEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getCutOutDisplay()));
		if (speaker.getDepthDisplay() != 0.0f)
			depthEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getDepthDisplay()));
		if (speaker.getMagnetDiamDisplay() != 0.0f)
			magDiamEdit.setText(TextHelper.formatPreferredOneDecimal(speaker.getMagnetDiamDisplay()));
	}

	/**
	 * Restores the static reference that onSaveInstanceState cleared, so callbacks that complete
	 * after the user returns can show their dialogs again.
	 */
	@Override
	protected void onResume() {
		activeInstance = this;
		super.onResume();
	}

	/**
	 * While the state is saved, callbacks find activeInstance null and skip showResultDialog and
	 * the savedDriver assignment, since both are guarded by a null check.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		activeInstance = null;
		super.onSaveInstanceState(outState);
	}

	/**
	 * Clears the static reference only if it still points here, so destroying an old instance
	 * never clears the new one that has already set itself in onCreate.
	 */
	@Override
	protected void onDestroy() {
		if (activeInstance == this) {
			activeInstance = null;
		}
		super.onDestroy();
	}
}
