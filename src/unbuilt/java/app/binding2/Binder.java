package app.binding2;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;

import e.a.a.b.e_2;
import e.a.a.b.h_2;
import e.a.a.c.d_2;
import e.a.a.j.c_2;

import java.util.concurrent.TimeUnit;

import kotlin.a0;
import kotlin.h0.c.l;
import kotlin.h0.d.k;

public interface Binder {
    /**
     * The scheduler on which bound values are observed.
     */
    h_2 getMainScheduler();

    /**
     * Container that takes the bindings' subscriptions when no other one is given.
     */
    d_2 getDisposables();

    /**
     * bind the observable value to the subject using the given mapper function
     */
    <V, T> void bindT(e_2<V> from, c_2<T> to, l<? super V, ? extends T> map, d_2 disposable);

    /**
     * Bind the observable value to the subject.
     */
    <V> void bind(e_2<V> from, c_2<V> to, d_2 disposable);

    /**
     * Binds one subject value to the other subject, using the provided mapper functions to move back and forth between
     * type V and T
     */
    <V, T> void bind2WayMapped(c_2<V> from, c_2<T> to,
                               l<? super V, ? extends T> mapFrom,
                               l<? super T, ? extends V> mapTo,
                               d_2 disposable);

    /**
     * Binds two subjects to each other, moving back and forth
     */
    <V> void bind2Way(c_2<V> from, c_2<V> to, d_2 disposable);

    /**
     * Subscribe to the given action to trigger execution of an action on the observable firing.
     */
    <V> void bindAction(e_2<V> from, l<? super V, a0> action, d_2 disposable);

    /**
     * Default implementations and default-argument bridges for Binder.
     */
    final class BinderDefaults {
        /**
         * Kotlin default-argument bridge. A non-null marker means a super call, which is rejected.
         * Otherwise mask flags the omitted arguments.
         */
        public static void bindAction(Binder binder, e_2 from, l action, d_2 disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindAction");
            } else {
                // Bit 4 flags the third argument, disposable. Passing null lets the default bodies
                // below fall back to getDisposables().
                if ((mask & 4) != 0) {
                    disposable = null;
                }
                binder.bindAction(from, action, disposable);
            }
        }

        public static void bind2Way(Binder binder, c_2 from, c_2 to, d_2 disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind2Way");
            } else {
                // Bit 4 is disposable, the third argument. Null falls back to getDisposables().
                if ((mask & 4) != 0) {
                    disposable = null;
                }
                binder.bind2Way(from, to, disposable);
            }
        }

        /**
         * Uses identity mappers both ways, so values cross unchanged in each direction.
         */
        public static <V> void bind2WayIdentity(Binder binder, c_2<V> from,
                                                c_2<V> to,
                                                d_2 disposable) {
            k.g(binder, "this");
            k.g(from, "from");
            k.g(to, "to");
            binder.bind2WayMapped(from, to, IdentityMapperB.INSTANCE, IdentityMapperC.INSTANCE, disposable);
        }
        public static void bind(Binder binder, e_2 from, c_2 to, d_2 disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            } else {
                // Bit 4 is disposable, the third argument.
                if ((mask & 4) != 0) {
                    disposable = null;
                }

                binder.bind(from, to, disposable);
            }
        }

        /**
         * Mapped bind with IdentityMapperA, so each value reaches the subject as it is.
         */
        public static <V> void bindIdentity(Binder binder, e_2<V> from, c_2<V> to, d_2 disposable) {
            k.g(binder, "this");
            k.g(from, "from");
            k.g(to, "to");
            binder.bindT(from, to, IdentityMapperA.INSTANCE, disposable);
        }

        public static <V, T> void bindMapped(Binder binder, e_2<V> from, c_2<T> to, l<? super V, ? extends T> map, d_2 disposable) {
            k.g(binder, "this");
            k.g(from, "from");

            k.g(to, "to");

            k.g(map, "map");
            // Values are observed on the main scheduler first, so map also runs there.
            e_2 mapped = from.T(binder.getMainScheduler()).Q(it -> map.a(it));
            k.f(mapped, "from\n                .ob…         .map { map(it) }");

            // The subscription joins the given container, or getDisposables() when null. Disposing
            // that container ends the binding.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(mapped, to), (disposable != null ? disposable : binder.getDisposables()));
        }

        public static void bindT(Binder binder, e_2 from, c_2 to, l map, d_2 disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT");
            } else {
                // Bit 8 is used here because disposable is the fourth argument; map comes third.
                if ((mask & 8) != 0) {
                    disposable = null;
                }
                binder.bindT(from, to, map, disposable);
            }
        }

        public static <V> void subscribeAction(Binder binder, e_2<V> from, l<? super V, a0> action, d_2 disposable) {
            k.g(binder, "this");
            k.g(from, "from");
            k.g(action, "action");
            // The action runs on the main scheduler.
            e.a.a.c.c_2 subscription = from.T(binder.getMainScheduler()).d0(it -> action.a(it));
            k.f(subscription, "from\n                .ob….subscribe { action(it) }");

            PredicateKt.evaluate(subscription, (disposable != null ? disposable : binder.getDisposables()));
        }

        /**
         * The reverse direction (to -> from) is debounced by 100 ms and skips its first value.
         */
        public static <V, T> void bind2WayMapped(Binder binder, c_2<V> from, c_2<T> to,
                                                 l<? super V, ? extends T> mapFrom, l<? super T, ? extends V> mapTo, d_2 disposable) {
            k.g(binder, "this");

            k.g(from, "from");
            k.g(to, "to");
            k.g(mapFrom, "mapFrom");

            k.g(mapTo, "mapTo");

            // distinctUntilChanged keeps a repeated mapped value from being written to again.
            final e_2 distinct = from.T(binder.getMainScheduler()).Q(it -> mapFrom.a(it)).w();
            k.f(distinct, "from\n                .ob…  .distinctUntilChanged()");


            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(distinct, to), (disposable != null ? disposable : binder.getDisposables()));

            // If to emits A and then B within 100 ms, the debounce passes only B. skip(1) then
            // drops B, and a later C reaches from.
            final e_2 skipped = to.u(100L, TimeUnit.MILLISECONDS).T(binder.getMainScheduler()).Q(it -> mapTo.a(it)).w().b0(1L);

            k.f(skipped, "to\n                .debo…\n                .skip(1)");

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(skipped, from), (disposable != null ? disposable : binder.getDisposables()));
        }
    }
}
