/*
 * Connects RxJava streams to LiveData for view models. BindingDefaults holds bodies for the
 * interface methods that take the receiver explicitly: bind and bind2Way route to bindT and
 * bindT2Way with identity maps, bindT maps one way into the LiveData, and bindT2Way also feeds
 * LiveData changes back into the Subject. Each $default form and its alias names turn one bit of
 * mask into a null disposable, and bindT and bindT2Way read a null disposable as the receiver's
 * getDisposables() container.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface ViewModelBinder {

    /**
     * Scheduler that the reverse path of bindT2Way is moved onto after its debounce, before mapTo
     * runs.
     */
    Scheduler getMainScheduler();

    /**
     * Fallback container that bindT and bindT2Way use whenever their disposable argument is null.
     */
    DisposableContainer getDisposables();

    <V> void bind2Way(Subject<V> from, MutableLiveData<V> to, DisposableContainer disposable);

    <V> void bind(Observable<V> from, MutableLiveData<V> to, DisposableContainer disposable);

    <V, T> void bindT(Observable<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> map, DisposableContainer disposable);

    <V, T> void bindT2Way(Subject<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> mapFrom, Function1<? super T, ? extends V> mapTo, DisposableContainer disposable);


    /**
     * Static bodies for the interface methods with the receiver as first argument, plus $default
     * and alias entry points that pick the disposable from a bit mask.
     */
    final class BindingDefaults {
        public static <V> void bind(ViewModelBinder viewModelBinder, Observable<V> from, MutableLiveData<V> to, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(viewModelBinder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            // The identity map makes bind equal to bindT with V the same as T; the raw Function1
            // cast is needed because IdentityMapper is typed Object to Object.
            viewModelBinder.bindT(from, to, (Function1) IdentityMapper.INSTANCE, disposable);
        }

        // Fills in the default disposable argument when bit 4 of the mask is set.
        public static void bind$default(ViewModelBinder viewModelBinder, Observable from, MutableLiveData to, DisposableContainer disposable, int mask, Object handler) {
            // Any non-null marker is refused with an exception, so only calls passing null go on.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            }
            // Parameters count from from as bit 0, so disposable is bit 2: mask 4 passes null,
            // mask 0 keeps the caller's disposable, and other bits have no effect.
            viewModelBinder.bind(from, to, (mask & 4) != 0 ? null : disposable);
        }

        public static <V, T> void bindT(ViewModelBinder viewModelBinder, Observable<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> map, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(viewModelBinder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            Intrinsics.checkNotNullParameter(map, "map");
            // Each item is passed through map by applyMap before it reaches the LiveData.
            Observable<T> isTube = from
                    .map(newV -> applyMap(map, newV));
            // Only guards the built stream against null; the string is the message of the failure.
            Intrinsics.checkNotNullExpressionValue(isTube, "from\n                .map { map(it) }");

            // A null disposable selects viewModelBinder.getDisposables(); the result of
            // bindToLiveData and the chosen container go to PredicateKt.evaluate.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(isTube, to),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);
        }

        // Fills in the default disposable argument when bit 8 of the mask is set.
        public static void bindT$default(ViewModelBinder viewModelBinder, Observable from, MutableLiveData to, Function1 map, DisposableContainer disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT");
            }
            // disposable is the fourth parameter, bit 3: mask 8 or 12 passes null, while mask 4
            // alone keeps the caller's disposable.
            viewModelBinder.bindT(from, to, map, (mask & 8) != 0 ? null : disposable);
        }

        /**
         * Runs the caller's map on each item; RxJava 3 rejects a null result from map with an
         * error, so map must return a value.
         */
        private static <V, T> T applyMap(Function1<? super V, ? extends T> map, V newV) {
            Intrinsics.checkNotNullParameter(map, "$map");
            return map.invoke(newV);
        }

        public static <V> void bind2Way(ViewModelBinder viewModelBinder, Subject<V> from, MutableLiveData<V> to, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(viewModelBinder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            // Identity maps in both directions make this bindT2Way with V the same as T.
            viewModelBinder.bindT2Way(from, to, (Function1) IdentityMapperFrom.INSTANCE, (Function1) IdentityMapperTo.INSTANCE, disposable);
        }

        // Fills in the default disposable argument when bit 4 of the mask is set.
        public static void bind2Way$default(ViewModelBinder viewModelBinder, Subject from, MutableLiveData to, DisposableContainer disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind2Way");
            }
            // As with bind, disposable is bit 2, so mask 4 passes null.
            viewModelBinder.bind2Way(from, to, (mask & 4) != 0 ? null : disposable);
        }

        public static <V, T> void bindT2Way(ViewModelBinder viewModelBinder, Subject<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> mapFrom, Function1<? super T, ? extends V> mapTo, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(viewModelBinder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            Intrinsics.checkNotNullParameter(mapFrom, "mapFrom");
            Intrinsics.checkNotNullParameter(mapTo, "mapTo");

            // Forward path: mapFrom runs per item, then distinctUntilChanged drops a value equal
            // by equals to the one just before it, e.g. A, A, B passes A, B.
            Observable<T> isToBeTube = from.<T>map(newV -> applyMapFrom(mapFrom, newV))
                    .distinctUntilChanged();
            Intrinsics.checkNotNullExpressionValue(isToBeTube, "from\n                .ma…  .distinctUntilChanged()");

            // Same fallback as bindT; both directions are handed the same resolved container.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(isToBeTube, to),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);

            // Changes coming back from the live data are debounced and the initial value is skipped.
            Observable hasKentube = LiveDataKt
                    .toObservable(to)
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .observeOn(viewModelBinder.getMainScheduler())
                    .map(isTobe -> applyMapTo(mapTo, isTobe))
                    .distinctUntilChanged()
                    .skip(1L);
            // debounce waits for 100 ms with no new value and emits only the last one, e.g. A at 0
            // ms and B at 50 ms yield just B at about 150 ms; it emits on RxJava's computation
            // scheduler, hence the observeOn. skip(1) acts after debounce and
            // distinctUntilChanged, so the item dropped is the first that survives both, e.g. the
            // B above.
            Intrinsics.checkNotNullExpressionValue(hasKentube, "to\n                .toOb…\n                .skip(1)");

            // The reverse stream is bound into the same Subject that feeds the forward path.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(hasKentube, from),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);
        }

        // Fills in the default disposable argument when bit 16 of the mask is set.
        public static void bindT2Way$default(ViewModelBinder viewModelBinder, Subject from, MutableLiveData to, Function1 mapFrom, Function1 mapTo, DisposableContainer disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT2Way");
            }
            // disposable is the sixth parameter, bit 4: mask 0x10 passes null, and lower bits have
            // no effect here.
            viewModelBinder.bindT2Way(from, to, mapFrom, mapTo, (mask & 0x10) != 0 ? null : disposable);
        }

        /**
         * Forward-path map step; it runs on whatever thread the Subject emits on.
         */
        private static final <V, T> T applyMapFrom(Function1<? super V, ? extends T> $mapFrom, V it) {
            Intrinsics.checkNotNullParameter($mapFrom, "$mapFrom");
            return $mapFrom.invoke(it);
        }

        /**
         * Reverse-path map step; it runs on the main scheduler because it follows observeOn.
         */
        private static final <V, T> V applyMapTo(Function1<? super T, ? extends V> $mapTo, T it) {
            Intrinsics.checkNotNullParameter($mapTo, "$mapTo");
            return $mapTo.invoke(it);
        }

        /*
         * The names callers use for the default-argument forms above: each takes the same mask and
         * marker and does the same.
         */
        public static void bind(ViewModelBinder b, Observable from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            // Same as bind$default, so bit 4 of mask selects the default disposable.
            bind$default(b, from, to, d, mask, handler);
        }

        public static void bindWithDefaults(ViewModelBinder b, Observable from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            // Same as bind$default; bit 4 of mask selects the default disposable.
            bind$default(b, from, to, d, mask, handler);
        }

        public static void bindWithDefaults$default(ViewModelBinder b, Observable from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            bind$default(b, from, to, d, mask, handler);
        }

        public static void bindLiveData$default(ViewModelBinder b, Observable from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            bind$default(b, from, to, d, mask, handler);
        }

        public static void bindT(ViewModelBinder b, Observable from, MutableLiveData to, Function1 map, DisposableContainer d, int mask, Object handler) {
            // Same as bindT$default, so bit 8 of mask selects the default disposable.
            bindT$default(b, from, to, map, d, mask, handler);
        }

        public static <V, T> void bindTWithDefaults(ViewModelBinder b, Observable<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> map, DisposableContainer d, int mask, Object handler) {
            // Same as bindT$default; bit 8 of mask applies.
            bindT$default(b, from, to, map, d, mask, handler);
        }

        public static void bindTWithDefaults$default(ViewModelBinder b, Observable from, MutableLiveData to, Function1 map, DisposableContainer d, int mask, Object handler) {
            bindT$default(b, from, to, map, d, mask, handler);
        }

        public static void bindTwoWay(ViewModelBinder b, Subject from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            // Same as bind2Way$default, so bit 4 of mask selects the default disposable.
            bind2Way$default(b, from, to, d, mask, handler);
        }

        public static void bindTwoWayWithDefaults(ViewModelBinder b, Subject from, MutableLiveData to, DisposableContainer d, int mask, Object handler) {
            bind2Way$default(b, from, to, d, mask, handler);
        }

        public static void bindTwoWayT(ViewModelBinder b, Subject from, MutableLiveData to, Function1 mapFrom, Function1 mapTo, DisposableContainer d, int mask, Object handler) {
            // Same as bindT2Way$default, so bit 16 of mask selects the default disposable.
            bindT2Way$default(b, from, to, mapFrom, mapTo, d, mask, handler);
        }

        public static <V, T> void bindTwoWayTWithDefaults(ViewModelBinder b, Subject<V> from, MutableLiveData<T> to, Function1<? super V, ? extends T> mapFrom, Function1<? super T, ? extends V> mapTo, DisposableContainer d, int mask, Object handler) {
            bindT2Way$default(b, from, to, mapFrom, mapTo, d, mask, handler);
        }

        public static void bindTwoWayTWithDefaults$default(ViewModelBinder b, Subject from, MutableLiveData to, Function1 mapFrom, Function1 mapTo, DisposableContainer d, int mask, Object handler) {
            bindT2Way$default(b, from, to, mapFrom, mapTo, d, mask, handler);
        }

        public static void bindMappedWithDefaults(ViewModelBinder b, Subject from, MutableLiveData to, Function1 mapFrom, Function1 mapTo, DisposableContainer d, int mask, Object handler) {
            // Takes the two-way mapped route, so the reverse path from the LiveData back into from
            // runs too; bit 16 of mask applies.
            bindT2Way$default(b, from, to, mapFrom, mapTo, d, mask, handler);
        }
    }

}
