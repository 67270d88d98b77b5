package app.ui.base;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contract for screens that host a MainViewModel subclass together with a data-binding layout.
 */
public interface ViewModelHost2<T extends MainViewModel, VDB extends ViewDataBinding> {
   T getViewModel2();

   int getLayoutRes();

   /**
    * Default lifecycle hooks. Each one only passes the host to Intrinsics.g and does nothing more, so a
    * host overrides just the steps it needs.
    */
   public static final class ViewModelHostDefaults {
      public static <T extends MainViewModel, VDB extends ViewDataBinding> void onAttach(ViewModelHost2<T, VDB> host) {
         Intrinsics.checkNotNullParameter(host, "this");
      }

      public static <T extends MainViewModel, VDB extends ViewDataBinding> void onDetach(ViewModelHost2<T, VDB> host) {
         Intrinsics.checkNotNullParameter(host, "this");
      }

      public static <T extends MainViewModel, VDB extends ViewDataBinding> void onViewReady(ViewModelHost2<T, VDB> host) {
         Intrinsics.checkNotNullParameter(host, "this");
      }

      public static <T extends MainViewModel, VDB extends ViewDataBinding> void onViewDestroyed(ViewModelHost2<T, VDB> host) {
         Intrinsics.checkNotNullParameter(host, "this");
      }
   }
}
