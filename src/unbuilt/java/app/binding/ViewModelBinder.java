package app.binding;

import androidx.lifecycle.q;

import com.ralderia.classes.util.DisposableExtKt;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.RxExtensionsKt;

import e.a.a.b.e_2;
import e.a.a.b.h_2;
import e.a.a.c.d_2;
import e.a.a.j.c_2;

import java.util.concurrent.TimeUnit;

import kotlin.h0.c.l;
import kotlin.h0.d.k;

/**
 * Binds reactive sources to live data targets, one way or both ways. Every default method sends
 * its subscriptions to the given disposable container, or to getDisposables() when that argument
 * is null.
 */
public interface ViewModelBinder {

    h_2 getMainScheduler();

    d_2 getDisposables();

    <V> void bind2Way(c_2<V> from, q<V> to, d_2 disposable);

    <V> void bind(e_2<V> from, q<V> to, d_2 disposable);

    <V, T> void bindT(e_2<V> from, q<T> to, l<? super V, ? extends T> map, d_2 disposable);

    <V, T> void bindT2Way(c_2<V> from, q<T> to, l<? super V, ? extends T> mapFrom, l<? super T, ? extends V> mapTo, d_2 disposable);


    final class BindingDefaults {
        /**
         * Delegates to bindT with an identity mapper, so each value reaches the target unchanged.
         */
        public static <V> void bind(ViewModelBinder viewModelBinder, e_2<V> from, q<V> to, d_2 disposable) {
            k.g(viewModelBinder, "this");
            k.g(from, "from");
            k.g(to, "to");
            viewModelBinder.bindT(from, to, IdentityMapper.INSTANCE, disposable);
        }

        // Fills in the default disposable argument when bit 4 of the mask is set.
        public static void bind$default(ViewModelBinder viewModelBinder, e_2 from, q to, d_2 disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            }
            viewModelBinder.bind(from, to, (mask & 4) != 0 ? null : disposable);
        }

        public static <V, T> void bindT(ViewModelBinder viewModelBinder, e_2<V> from, q<T> to, l<? super V, ? extends T> map, d_2 disposable) {
            k.g(viewModelBinder, "this");
            k.g(from, "from");
            k.g(to, "to");
            k.g(map, "map");
            // The mapper runs once per emitted value, before the write to the target.
            e_2<T> isTube = from
                    .Q(newV -> applyMap(map, newV));
            k.f(isTube, "from\n                .map { map(it) }");

            DisposableExtKt.addTo(RxExtensionsKt.bindToLiveData(isTube, to),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);
        }

        // Fills in the default disposable argument when bit 8 of the mask is set.
        public static void bindT$default(ViewModelBinder viewModelBinder, e_2 from, q to, l map, d_2 disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT");
            }
            viewModelBinder.bindT(from, to, map, (mask & 8) != 0 ? null : disposable);
        }

        /**
         * Applies the captured mapper to one source value for bindT.
         */
        private static <V, T> T applyMap(l<? super V, ? extends T> map, V newV) {
            k.g(map, "$map");
            return map.a(newV);
        }

        public static <V> void bind2Way(ViewModelBinder viewModelBinder, c_2<V> from, q<V> to, d_2 disposable) {
            k.g(viewModelBinder, "this");
            k.g(from, "from");
            k.g(to, "to");
            // Identity mappers in both directions, so source and target must carry the same value
            // type.
            viewModelBinder.bindT2Way(from, to, IdentityMapperFrom.INSTANCE, IdentityMapperTo.INSTANCE, disposable);
        }

        // Fills in the default disposable argument when bit 4 of the mask is set.
        public static void bind2Way$default(ViewModelBinder viewModelBinder, c_2 from, q to, d_2 disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind2Way");
            }
            viewModelBinder.bind2Way(from, to, (mask & 4) != 0 ? null : disposable);
        }

        public static <V, T> void bindT2Way(ViewModelBinder viewModelBinder, c_2<V> from, q<T> to, l<? super V, ? extends T> mapFrom, l<? super T, ? extends V> mapTo, d_2 disposable) {
            k.g(viewModelBinder, "this");
            k.g(from, "from");
            k.g(to, "to");
            k.g(mapFrom, "mapFrom");
            k.g(mapTo, "mapTo");

            // Target values flow back to the source below, so anything written here is observed
            // again by the backward chain.
            e_2<T> isToBeTube = from.Q(newV -> applyMapFrom(mapFrom, newV))
                    .w();
            k.f(isToBeTube, "from\n                .ma…  .distinctUntilChanged()");

            DisposableExtKt.addTo(RxExtensionsKt.bindToLiveData(isToBeTube, to),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);

            // Changes coming back from the live data are debounced and the initial value is skipped.
            e_2 hasKentube = LiveDataKt
                    .toObservable(to)
                    .u(100L, TimeUnit.MILLISECONDS)
                    .T(viewModelBinder.getMainScheduler())
                    .Q(isTobe -> applyMapTo(mapTo, isTobe))
                    .w()
                    .b0(1L);
            k.f(hasKentube, "to\n                .toOb…\n                .skip(1)");

            // Mapped target values go back into the source subject; this subscription shares the
            // container chosen for the forward one.
            DisposableExtKt.addTo(RxExtensionsKt.bindToSubject(hasKentube, from),
                    disposable == null ? viewModelBinder.getDisposables() : disposable);
        }

        // Fills in the default disposable argument when bit 16 of the mask is set.
        public static void bindT2Way$default(ViewModelBinder viewModelBinder, c_2 from, q to, l mapFrom, l mapTo, d_2 disposable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT2Way");
            }
            viewModelBinder.bindT2Way(from, to, mapFrom, mapTo, (mask & 0x10) != 0 ? null : disposable);
        }

        /**
         * Applies the captured forward mapper to one source value.
         */
        private static final <V, T> T applyMapFrom(l<? super V, ? extends T> $mapFrom, V it) {
            k.g($mapFrom, "$mapFrom");
            return $mapFrom.a(it);
        }

        /**
         * Applies the captured backward mapper to one target value.
         */
        private static final <V, T> V applyMapTo(l<? super T, ? extends V> $mapTo, T it) {
            k.g($mapTo, "$mapTo");
            return $mapTo.a(it);
        }
    }

}
