package com.ralderia.ui.box3d;

import app.enclosure.ui.PageView;
import app.measure.ViewSettings;

// Setters used to inject the view model's late-initialized fields
public final class Box3DFieldAccessors {
   /**
    * Must run before the view model's getters or startObservers are used.
    */
   public static void setEditorSettings(Box3DViewModel viewModel, ViewSettings settings) {
      viewModel.editorSettings = settings;
   }

   /**
    * Must run before the view model's getters or startObservers are used; passing null leaves the
    * field unset.
    */
   public static void setProject3DWrapper(Box3DViewModel viewModel, PageView wrapper) {
      viewModel.project3DWrapper = wrapper;
   }
}
