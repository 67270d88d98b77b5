/*
 * Turns the width and height text from the layout into integers and, when both are nonzero, asks
 * the speaker service to compute a size. The result is written as the displacement volume of the
 * first preset's layout source, and the view then navigates on. Failures go to the base class's
 * error reporting. project and speakerService must be assigned, for example by
 * BoxViewModelInjector, before submit or sendDimensions runs, or their getters throw.
 */
package com.ralderia.ui.main.dimens;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.PassiveSource;
import app.enclosure.ui.ProjectData;
import app.billing.ProjectDataSource;
import app.ui.base.MainViewModel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.ValueExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SizeInputViewModel extends MainViewModel {
    public PassiveSnapshot project;
    public ProjectDataSource speakerService;
    private final MutableLiveData<String> widthInput = new MutableLiveData<>("");
    private final MutableLiveData<String> heightInput = new MutableLiveData<>("");

    public SizeInputViewModel(Application application) {
        super(application);
    }

    /**
     * The size is stored as the speaker displacement volume before navigating, so the next view reads the new
     * value.
     */
    private static final void onSizeComputed(PassiveSource speaker, SizeInputViewModel viewModel, Double size) {
        ValueExtKt.setValue(speaker.getSdv(), size);
        viewModel.navigateToView();
    }

    private static final void onSizeError(SizeInputViewModel viewModel, Throwable error) {
        MainViewModel.sendErrorThrowableDefault(viewModel, error, false, 2, null);
    }

    /**
     * Null, blank or unparsable text counts as 0, so "12" gives 12 and "abc" gives 0. A 0 on
     * either side skips the request without any message. Negative numbers parse and are sent: "-5"
     * becomes -5.
     */
    public final void sendDimensions() {
        Integer parsedWidth;
        Integer parsedHeight;
        int height;
        String widthText = this.widthInput.getValue();
        int width = 0;
        if (widthText != null) {
            parsedWidth = StringsKt.toIntOrNull(widthText);
        } else {
            parsedWidth = null;
        }
        if (parsedWidth != null) {
            width = parsedWidth.intValue();
        }
        String heightText = this.heightInput.getValue();
        if (heightText != null) {
            parsedHeight = StringsKt.toIntOrNull(heightText);
        } else {
            parsedHeight = null;
        }
        if (parsedHeight != null) {
            height = parsedHeight.intValue();
        } else {
            height = 0;
        }
        // Read before the zero check, so a missing project throws even when the request would be
        // skipped.
        PassiveSource speaker = ((ProjectData) getProject().getPresets().get(0)).getBoxOptions().getLayout();
        if (!(width == 0 || height == 0)) {
            io.reactivex.rxjava3.disposables.Disposable disposable = getSpeakerService().computeSize(width, height).subscribe(
                    size -> onSizeComputed(speaker, this, size),
                    error -> onSizeError(this, error));
            // The subscription is handed on together with the base class's disposables.
            PredicateKt.evaluate(disposable, getDisposables());
        }
    }

    public final MutableLiveData<String> getHeightInput() {
        return this.heightInput;
    }

    public final PassiveSnapshot getProject() {
        PassiveSnapshot snapshot = this.project;
        if (snapshot != null) {
            return snapshot;
        }
        // Throws UninitializedPropertyAccessException naming the field when the injector never set
        // it.
        Intrinsics.throwUninitializedPropertyAccessException("project");
        throw null;
    }

    public final ProjectDataSource getSpeakerService() {
        ProjectDataSource service = this.speakerService;
        if (service != null) {
            return service;
        }
        Intrinsics.throwUninitializedPropertyAccessException("speakerService");
        throw null;
    }

    public final MutableLiveData<String> getWidthInput() {
        return this.widthInput;
    }

    // The layout's submit button.
    public final void submit() {
        // Does nothing beyond sendDimensions, so the button inherits its silent skip on zero or
        // unparsable input.
        sendDimensions();
    }
}
