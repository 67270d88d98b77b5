/*
 * Declares the abstract binding for a project picker layout. Two buttons, a text view, a spinner
 * and a fragment container are fixed at construction. An EnclosureViewModel and a no-argument
 * Kotlin callback are supplied later through abstract setters that subclasses implement, and the
 * getters return what they stored.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderia.ui.main.dimens.EnclosureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProjectPickerBinding extends ViewDataBinding {
    public final Button applyButton;
    public final Button cancelButton;
    public final TextView refreshText;
    public final Spinner pickerSpinner;
    public final FragmentContainerView pickerContainer;
    /**
     * A Function0<Unit> takes no arguments, and Java callers invoke it and ignore the Unit result.
     */
    protected Function0<Unit> onPickerChanged;
    protected EnclosureViewModel pickerViewModel;

    protected ProjectPickerBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton, Button cancelButton, TextView pickerTitle, Spinner pickerSpinner, FragmentContainerView pickerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        // The pickerTitle argument is stored as refreshText, so callers reach that view under this
        // field name.
        this.refreshText = pickerTitle;
        this.pickerSpinner = pickerSpinner;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setOnPickerChanged(Function0<Unit> onPickerChanged);

    public abstract void setPickerViewModel(EnclosureViewModel pickerViewModel);

  public Function0<Unit> getOnPickerChanged() {
    return onPickerChanged;
  }

  public EnclosureViewModel getPickerViewModel() {
    return pickerViewModel;
  }
}
