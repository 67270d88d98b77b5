/*
 * Mirrors a PageView wrapper and a ViewSettings object into LiveData the 3D box screen binds to,
 * and forwards the screen's gestures and clicks back to them. Both editorSettings and
 * project3DWrapper must be set, for example through Box3DFieldAccessors, before startObservers,
 * onCleared or any forwarding method runs; otherwise their getters throw. startObservers connects
 * wrapper streams and settings values to the local LiveData. Flag clicks write only to the
 * settings, and the local flags follow through those bindings. Vertex and velocity calls pass
 * through to the wrapper, and some of them also post the modified flag.
 */
package com.ralderia.ui.box3d;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.geometry.Vector2D;
import app.binding2.Binder;
import app.enclosure.ui.PageView;
import app.measure.ViewSettings;
import app.render.SceneRenderer;
import app.ui.base.MainViewModel;

import com.ralderia.classes.util.ValueExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Box3DViewModel extends MainViewModel {
   /**
    * Tags for sendMessageToView: subtitle messages go out under 1000 and button texts under 1001,
    * so the view can tell them apart.
    */
   public static final int ID_FIRST = 1000;
   public static final int ID_SECOND = 1001;
   /**
    * Holds the wrapper's error stream here and its popup stream in secondaryState; both stay
    * Hidden until startObservers binds them.
    */
   private final MutableLiveData<PageView.Popup> primaryState;
   private final MutableLiveData<PageView.Popup> secondaryState;
   /**
    * A one-way copy of the settings' showMove, so the true set here only holds until the binding
    * delivers the real value.
    */
   private final MutableLiveData<Boolean> showMove;
   /**
    * This flag and slip2Objects are two-way bound to integer settings, where 1 means true; the
    * true set here is only the value before binding.
    */
   private final MutableLiveData<Boolean> slip2Center;
   private final MutableLiveData<Boolean> slip2Objects;
   /**
    * True while the wrapper's toast stream carries non-empty text.
    */
   private final MutableLiveData<Boolean> hasText;
   /**
    * insertVertex sets this false, pushVertex sets it true, and applyVelocity sets it to its shift
    * argument; it starts as true.
    */
   private final MutableLiveData<Boolean> modified;
   /**
    * Left null by the constructor and read through getEditorSettings, which throws while it is
    * unset.
    */
   public ViewSettings editorSettings;
   public PageView project3DWrapper;
   /**
    * Exposes the two message ids as instance methods, which the handler classes in startObservers
    * call.
    */
   public static final Box3DViewModel.Companion COMPANION = new Box3DViewModel.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

   public Box3DViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter(app, "app");
      this.primaryState = new MutableLiveData<>(PageView.Popup.Hidden.INSTANCE);
      this.secondaryState = new MutableLiveData<>(PageView.Popup.Hidden.INSTANCE);
      this.showMove = new MutableLiveData<>(true);
      this.slip2Center = new MutableLiveData<>(true);
      this.slip2Objects = new MutableLiveData<>(true);
      this.hasText = new MutableLiveData<>(false);
      this.modified = new MutableLiveData<>(true);
   }

   public static final int getIdSecond() {
      return ID_SECOND;
   }

   public static final int getIdFirst() {
      return ID_FIRST;
   }

   /**
    * Base cleanup runs first, then the wrapper is refreshed; this throws if the wrapper was never
    * injected.
    */
   @Override
   protected void onCleared() {
      super.onCleared();
      this.getProject3DWrapper().refresh2();
   }

   public final void attachRenderer(SceneRenderer renderer) {
      Intrinsics.checkNotNullParameter(renderer, "renderer");
      this.getProject3DWrapper().render(renderer);
   }

   /**
    * Pushes an empty string into the toast stream, which StringNotEmpty turns into hasText false.
    */
   public final void clearName() {
      this.getProject3DWrapper().observeToast().onNext("");
   }

   public final MutableLiveData<Boolean> getModified() {
      return this.modified;
   }

   public final ViewSettings getEditorSettings() {
      ViewSettings settings = this.editorSettings;
      // Matches Kotlin lateinit behaviour: an unset field throws an
      // UninitializedPropertyAccessException naming it instead of returning null.
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("editorSettings");
      }

      return settings;
   }

   public final void onSetupDone() {
   }

   public final MutableLiveData<PageView.Popup> getSecondaryState() {
      return this.secondaryState;
   }

   public final MutableLiveData<Boolean> getHasText() {
      return this.hasText;
   }

   public final MutableLiveData<PageView.Popup> getPrimaryState() {
      return this.primaryState;
   }

   public final MutableLiveData<Boolean> getShowMove() {
      return this.showMove;
   }

   /**
    * The layout's names for the editor flags: S1 is showMove, X slip2Center, Y slip2Objects; the
    * panels show while no drag is in progress (modified) and the toast line while it has text.
    */
   public final MutableLiveData<Boolean> getFlagS1() {
      return this.showMove;
   }

   /**
    * Returns the same LiveData as getFlagS1, so the flag's enabled state always equals its value.
    */
   public final MutableLiveData<Boolean> getFlagS1Enabled() {
      return this.showMove;
   }

   public final MutableLiveData<Boolean> getFlagXEnabled() {
      return this.slip2Center;
   }

   public final MutableLiveData<Boolean> getFlagYEnabled() {
      return this.slip2Objects;
   }

   public final MutableLiveData<Boolean> getPanelsVisible() {
      return this.modified;
   }

   public final MutableLiveData<Boolean> getAttentionVisible() {
      return this.hasText;
   }

   /**
    * Each flag click changes the stored setting, not the local LiveData; the local flag updates
    * through the startObservers binding.
    */
   public final void onFlagS1Click() {
      toggleShowMove();
   }

   public final void onFlagXClick() {
      cycleSlip2Center();
   }

   public final void onFlagYClick() {
      cycleSlip2Objects();
   }

   public final void onAttentionClick() {
      clearName();
   }

   /**
    * The prompt's button (its cancel label) ends the active tool and clears the prompt; an error
    * has no button text, so its button is hidden.
    */
   public final void onPrimaryAttentionClick() {
      // The primary and secondary buttons both call the same wrapper refresh.
      this.getProject3DWrapper().refresh();
   }

   public final void onSecondaryAttentionClick() {
      this.getProject3DWrapper().refresh();
   }

   public final PageView getProject3DWrapper() {
      PageView wrapper = this.project3DWrapper;
      if (wrapper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("project3DWrapper");
      }

      return wrapper;
   }

   public final MutableLiveData<Boolean> getSlip2Center() {
      return this.slip2Center;
   }

   public final MutableLiveData<Boolean> getSlip2Objects() {
      return this.slip2Objects;
   }

   /**
    * postValue hands the value to the main thread, so these gesture calls may come from another
    * thread. Once the posts are applied, insert followed by push leaves modified true, and insert
    * on its own leaves it false.
    */
   public final void insertVertex(Vector2D vertex) {
      Intrinsics.checkNotNullParameter(vertex, "p");
      this.getProject3DWrapper().isItemVisible(vertex);
      this.modified.postValue(false);
   }

   public final void updateVertex(Vector2D vertex) {
      Intrinsics.checkNotNullParameter(vertex, "p");
      this.getProject3DWrapper().isItemPinned(vertex);
   }

   public final void pushVertex(Vector2D vertex) {
      Intrinsics.checkNotNullParameter(vertex, "p");
      this.getProject3DWrapper().isItemLocked(vertex);
      this.modified.postValue(true);
   }

   public final void clearVertices() {
      this.getProject3DWrapper().hideKeyboard();
   }

   public final void deleteVertex(Vector2D vertex) {
      Intrinsics.checkNotNullParameter(vertex, "p");
      this.getProject3DWrapper().isItemEnabled(vertex);
   }

   /**
    * modified takes the shift argument, so applyVelocity(v, false) posts false.
    */
   public final void applyVelocity(Vector2D velocity, boolean shift) {
      Intrinsics.checkNotNullParameter(velocity, "velocity");
      this.getProject3DWrapper().setItemChecked(velocity, shift);
      this.modified.postValue(shift);
   }

   public final void setZoom(float factor) {
      this.getProject3DWrapper().setProgress(factor);
   }

   public final void panBy(int dx, int dy) {
      this.getProject3DWrapper().setScrollOffset(dx, dy);
   }

   public final void selectVertex(Vector2D vertex) {
      Intrinsics.checkNotNullParameter(vertex, "p");
      this.getProject3DWrapper().isItemSelected(vertex);
   }

   public final void toggleShowMove() {
      // Reads the current showMove and writes its negation, turning true into false; the local
      // showMove follows through its binding.
      ValueExtKt.setValue(this.getEditorSettings().getShowMove(), !ValueExtKt.requireValue(this.getEditorSettings().getShowMove()).booleanValue());
   }

   public final void cycleSlip2Center() {
      // (v + 1) % 2 alternates between 0 and 1, and 1 becomes 0. A stored 2 becomes 1, which
      // IntToBooleanCenter shows as true.
      ValueExtKt.setValue(this.getEditorSettings().getSlip2Center(), (((Number)ValueExtKt.requireValue(this.getEditorSettings().getSlip2Center())).intValue() + 1) % 2);
   }

   public final void cycleSlip2Objects() {
      ValueExtKt.setValue(this.getEditorSettings().getSlip2Objects(), (((Number)ValueExtKt.requireValue(this.getEditorSettings().getSlip2Objects())).intValue() + 1) % 2);
   }

   /**
    * Must run after both injected fields are set. It clears the wrapper's selection before wiring
    * the bindings.
    */
   @Override
   public void startObservers() {
      super.startObservers();
      this.getProject3DWrapper().clearSelection();
      ViewModelBinder.BindingDefaults.bind(this, this.getProject3DWrapper().observeErrors(), this.primaryState, null, 4, null);
      ViewModelBinder.BindingDefaults.bind(this, this.getProject3DWrapper().observePopup(), this.secondaryState, null, 4, null);
      ViewModelBinder.BindingDefaults.bind(this, this.getEditorSettings().getShowMove(), this.showMove, null, 4, null);
      // Settings to UI goes through IntToBooleanCenter and UI to settings through
      // BooleanToIntCenter, so checking the switch stores 1.
      ViewModelBinder.BindingDefaults.bindTwoWayT(this, this.getEditorSettings().getSlip2Center(), this.slip2Center, IntToBooleanCenter.INSTANCE, BooleanToIntCenter.INSTANCE, null, 16, null);
      ViewModelBinder.BindingDefaults.bindTwoWayT(this, this.getEditorSettings().getSlip2Objects(), this.slip2Objects, IntToBooleanObjects.INSTANCE, BooleanToIntObjects.INSTANCE, null, 16, null);
      // One-way only: hasText is derived from the toast text and never written back.
      ViewModelBinder.BindingDefaults.bindT(this, this.getProject3DWrapper().observeToast(), this.hasText, StringNotEmpty.INSTANCE, null, 8, null);

      // Forwards non-empty messages to the view under the first id
      final class FirstIdHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object value) {
            // The cast assumes the stream emits Strings, and handle's null check throws on a null
            // emission.
            this.handle((String)value);
            return Unit.INSTANCE;
         }

         public final void handle(String it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Empty strings are dropped, so clearing the subtitle sends nothing to the view.
            if (it.length() > 0) {
               Box3DViewModel.this.sendMessageToView(Box3DViewModel.COMPANION.getIdFirst(), it);
            }

         }

         FirstIdHandler() {
            super(1);
         }
      }

      Binder.BinderDefaults.bindAction(this, this.getProject3DWrapper().observeSubtitle(), new FirstIdHandler(), null, 4, null);

      // Forwards non-empty button texts to the view under the second id
      final class SecondIdHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object value) {
            this.handle((String)value);
            return Unit.INSTANCE;
         }

         public final void handle(String it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.length() > 0) {
               Box3DViewModel.this.sendMessageToView(Box3DViewModel.COMPANION.getIdSecond(), it);
            }

         }

         SecondIdHandler() {
            super(1);
         }
      }

      // Button texts reach the view under the second id, with empty texts filtered in the same
      // way.
      Binder.BinderDefaults.bindAction(this, this.getProject3DWrapper().observeButtonText(), new SecondIdHandler(), null, 4, null);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Delegates to the outer class's static getter, so both access paths return the same
       * constant.
       */
      public final int getIdSecond() {
         return Box3DViewModel.getIdSecond();
      }

      public final int getIdFirst() {
         return Box3DViewModel.getIdFirst();
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
