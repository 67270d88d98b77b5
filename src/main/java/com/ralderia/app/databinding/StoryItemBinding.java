/*
 * Abstract base for a layout with one TextView, holding the ToggleChoiceViewModel that subclasses
 * store through setViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.story.choice.ToggleChoiceViewModel;

public abstract class StoryItemBinding extends ViewDataBinding {

    protected ToggleChoiceViewModel viewModel;
    /**
     * Assigned once by the constructor from the view the subclass passes in, and public for direct
     * access.
     */
    public final TextView textView;

    protected StoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(ToggleChoiceViewModel viewModel);

  public ToggleChoiceViewModel getViewModel() {
    return viewModel;
  }
}
