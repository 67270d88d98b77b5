/*
 * The screen fills a form from a ManufacturerEdit, and the send button copies the fields back and
 * stores the record through DataRepository. Once stored, it uploads an optional preview picture
 * under the returned id, then shows a result dialog whose Close ends the screen. The preview comes
 * from a gallery pick behind a storage permission check, and its path is kept until send. Network
 * callbacks never hold the activity; they reach it through the static activeInstance, so each step
 * runs against whichever screen currently owns that field.
 */
package com.ralderia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.EntityType;
import api.client.ResultCallbackVoid;
import api.client.UserSession;
import app.billing.ManufacturerRepository;
import app.model2.Country;
import app.model2.ManufacturerEdit;

import com.ralderia.classes.TextHelper;

/**
 * Screen for suggesting a new manufacturer or a change to one. The ManufacturerEdit comes from the
 * "MANUF_KEY" extra, or is new when that extra is absent. Users allowed to edit the manufacturer
 * save it directly; everyone else sends a suggestion.
 */
public class EditManufacturerActivity extends BaseScreenActivity implements View.OnClickListener, AlertDialogFragment.AlertListener {

	/**
	 * Async callbacks reach the screen through this field. It is set in onCreate and onResume and
	 * cleared in onSaveInstanceState, so a result that arrives while it is null skips the dialog.
	 */
	private static EditManufacturerActivity activeInstance;

	/**
	 * Set by the inject call in onCreate.
	 */
	ManufacturerRepository manufacturerRepository;

	private ManufacturerEdit manufacturer;
	/**
	 * Entry i is the country shown at spinner position i, so readFields maps the selection back to
	 * a code through it; onCreate adds Country.UNKNOWN when the repository has none, so it is
	 * never empty.
	 */
	private List<Country> countries;

	private EditText nameEdit, homeEdit, commentEdit;
	private Spinner countrySpinner;
	private ImageView previewImage;
	/**
	 * Set in onActivityResult; while null or empty, no picture is uploaded on send.
	 */
	private String previewFilePath = null;

	@Override
	public void onClick(View v) {
		// The preview button opens the picker at once only when hasStoragePermission returns true;
		// a grant that comes later reaches onRequestPermissionsResult, which opens it then.
		switch (v.getId()) {
			case R.id.Edit:
				sendManufacturer();
				break;
			case R.id.BtnPreview:
				if (PermissionUtils.hasStoragePermission(activeInstance))
					pickPreviewImage();
				break;
		}
	}

	private void pickPreviewImage() {
		logAction("AddPreview");
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
		intent.setType("image/*");
		// Request code 2 is what onActivityResult checks to recognise this pick.
		startActivityForResult(intent, 2);
	}

	private void readFields() {
		manufacturer.setName(nameEdit.getText().toString().trim());
		manufacturer.setHomeUrl(homeEdit.getText().toString().trim());
		manufacturer.setComment(commentEdit.getText().toString().trim());
		// The spinner position is a valid index here because the adapter was filled from this same
		// list in the same order.
		manufacturer.setCountryCode(countries.get(countrySpinner.getSelectedItemPosition()).getCode());
	}

	private void sendManufacturer() {
		readFields();
		// The name is checked after trimming, so a name of only spaces counts as empty and nothing
		// is sent.
		if (manufacturer.getName().isEmpty()) {
			AlertUtils.showSingleAlert(this, R.string.type_name, R.string.close);
			return;
		}
		// The "Progress" picker stays up until uploadPreview or an error branch dismisses it under
		// the same tag.
		AlertUtils.showPicker(activeInstance, "Progress");
		// An id of 0 marks a manufacturer that the server does not know yet.
		final boolean isNew = manufacturer.getManufacturerId().equals(0L);

		if (UserSession.getInstance().canEditManufacturer(manufacturer.getManufacturerId())) {
			// Both branches act the same on success, passing the returned id and their own entity
			// type to uploadPreview; on error they dismiss the progress and show the error.
			DataRepository.getInstance().fetchSuggestion(manufacturer, (result, error) -> {
				if (error == null) {
					uploadPreview(EntityType.AEEnityTypeManufacturer, result.getId(), isNew);
				} else {
					AlertUtils.dismissAlert(activeInstance, "Progress");
					AlertUtils.showError(activeInstance, error);
				}
			});
		} else {
			DataRepository.getInstance().submitSuggestion(manufacturer, (result, error) -> {
				if (error == null) {
					uploadPreview(EntityType.AEEnityTypeManufacturerSuggest, result.getId(), isNew);
				} else {
					AlertUtils.dismissAlert(activeInstance, "Progress");
					AlertUtils.showError(activeInstance, error);
				}
			});
		}
	}

	/**
	 * The picture goes up only once the record is stored, because the upload needs its id.
	 */
	private static void uploadPreview(EntityType type, Long id, boolean isNew) {
		// The picture goes up only when a path is set and a screen is attached; otherwise the
		// dialog shows at once. Example: a new manufacturer with no picture and returned id 42
		// dismisses the progress and shows entity_created with 42.
		if (activeInstance != null && activeInstance.previewFilePath != null && activeInstance.previewFilePath.length() > 0) {
			DataRepository.getInstance().requestPreview(type.getCode(), id, activeInstance.previewFilePath, new ResultCallbackVoid() {
				@Override
				public void onComplete(ApiError error) {
					// The progress is dismissed whatever the outcome, before the result dialog or
					// the error is shown.
					AlertUtils.dismissAlert(activeInstance, "Progress");
					if (error == null && activeInstance != null) {
						activeInstance.showResultDialog(isNew, id);
					} else {
						AlertUtils.showError(activeInstance, error);
					}
				}
			});
		} else {
			AlertUtils.dismissAlert(activeInstance, "Progress");
			if (activeInstance != null)
				activeInstance.showResultDialog(isNew, id);
		}
	}

	/**
	 * Alert code 1 sends the Close press to onButtonClick, which finishes the screen.
	 */
	private void showResultDialog(boolean isNew, Long newId) {
		AlertUtils.showMessageAlertCode(this, getString(isNew ? R.string.entity_created : R.string.entity_edited, newId), R.string.close, 1);
	}

	@Override
	public void onButtonClick(AlertDialogFragment fragment, int button) {
		// Tag 1 is the result dialog; tag 2 is the permission rationale from
		// onRequestPermissionsResult, where button 1 opens the app settings.
		switch (fragment.getAlertTag()) {
			case 1:
				finish();
				break;
			case 2:
				if (button == 1) {
					PermissionUtils.openAppSettings(activeInstance);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled pick changes nothing, so the earlier path and preview stay.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			Uri selectedImageUri = intent.getData();
			// The same path is shown here and later uploaded by uploadPreview.
			previewFilePath = TextHelper.getFilePath(selectedImageUri, this);
			Bitmap myBitmap = BitmapFactory.decodeFile(previewFilePath);
			previewImage.setImageBitmap(myBitmap);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A state that needs the settings screen shows the rationale under alert tag 2, which
		// onButtonClick handles; other results do nothing.
		switch (PermissionUtils.toPermissionResult(requestCode, grantResults)) {
			case RequestResultOk:
				pickPreviewImage();
				break;
			case RequestResultShowSettings:
				PermissionUtils.showPermissionRationale(activeInstance, 2);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so callbacks started from this screen can find it.
		activeInstance = this;

		setContentView(R.layout.activity_edit_manufacturer);
		App.getInstance().getAppComponent().inject(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setCustomView(R.layout.view_act_toolbar);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		Button button = (Button) findViewById(R.id.Edit);
		button.setText(R.string.send);
		button.setOnClickListener(this);
		findViewById(R.id.BtnPreview).setOnClickListener(this);

		// An absent extra means creation, and the title is chosen to match.
		manufacturer = (ManufacturerEdit) getIntent().getSerializableExtra("MANUF_KEY");
		if (manufacturer == null) {
			manufacturer = new ManufacturerEdit();
			getSupportActionBar().setTitle(R.string.manufacturer_creation);
		} else {
			getSupportActionBar().setTitle(R.string.editing);
		}

		nameEdit = (EditText) findViewById(R.id.TypeName);
		homeEdit = (EditText) findViewById(R.id.TypeHome);
		commentEdit = (EditText) findViewById(R.id.TypeComment);
		countrySpinner = (Spinner) findViewById(R.id.CountryList);
		previewImage = (ImageView) findViewById(R.id.image);

		nameEdit.setText(manufacturer.getName());
		homeEdit.setText(manufacturer.getHomeUrl());
		commentEdit.setText(manufacturer.getComment());

		// A new list is made so that adding the fallback entry leaves the repository's list as it
		// was.
		countries = new ArrayList<>(DataRepository.getInstance().getCountries());
		if (countries.isEmpty()) {
			countries.add(Country.UNKNOWN);
		}
		ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
		int selected = 0;
		// The last country whose code equals the manufacturer's is selected; with no match,
		// position 0 stays selected.
		for (int i = 0; i < countries.size(); i++) {
			countryAdapter.add(countries.get(i).getReadableName());
			if (countries.get(i).getCode().equals(manufacturer.getCountryCode())) {
				selected = i;
			}
		}
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(countryAdapter);
		countrySpinner.setSelection(selected);
	}

	@Override
	protected void onResume() {
		// Restored here because onSaveInstanceState cleared it.
		activeInstance = this;
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		activeInstance = null;
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points at this screen, so a newer instance that
		// already took it keeps it.
		if (activeInstance == this) {
			activeInstance = null;
		}
		super.onDestroy();
	}
}
