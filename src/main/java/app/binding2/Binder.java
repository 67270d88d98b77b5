/*
 * Declares bindings that push values from RxJava observables into subjects or actions, observed on
 * getMainScheduler(). Each subscription goes into the supplied DisposableContainer, or into
 * getDisposables() when that argument is null. The nested BinderDefaults holds static bodies for
 * these operations that take the binder as their first argument. It also holds mask-taking forms
 * that null out left-out arguments and then call the interface method. The static bind and
 * bind2WayIdentity reuse bindT and bind2WayMapped with mappers that return their input unchanged.
 */
package app.binding2;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface Binder {
    /**
     * The scheduler on which bound values are observed.
     */
    Scheduler getMainScheduler();

    /**
     * Container that takes the bindings' subscriptions when no other one is given.
     */
    DisposableContainer getDisposables();

    /**
     * bind the observable value to the subject using the given mapper function
     */
    <V, T> void bindT(Observable<V> from, Subject<T> to, Function1<? super V, ? extends T> map, DisposableContainer disposable);

    /**
     * Bind the observable value to the subject.
     */
    <V> void bind(Observable<V> from, Subject<V> to, DisposableContainer disposable);

    /**
     * Binds one subject value to the other subject, using the provided mapper functions to move back and forth between
     * type V and T
     */
    <V, T> void bind2WayMapped(Subject<V> from, Subject<T> to,
                               Function1<? super V, ? extends T> mapFrom,
                               Function1<? super T, ? extends V> mapTo,
                               DisposableContainer disposable);

    /**
     * Binds two subjects to each other, moving back and forth
     */
    <V> void bind2Way(Subject<V> from, Subject<V> to, DisposableContainer disposable);

    /**
     * Subscribe to the given action to trigger execution of an action on the observable firing.
     */
    <V> void bindAction(Observable<V> from, Function1<? super V, Unit> action, DisposableContainer disposable);

    /**
     * Default implementations and default-argument bridges for Binder.
     */
    final class BinderDefaults {
        /**
         * A non-null marker always throws. Otherwise bit value 4 in mask marks the third argument,
         * the disposable, as left out and sets it to null; e.g. mask 4 discards any disposable
         * passed. The static forms below then fall back to getDisposables().
         */
        public static void bindAction(Binder binder, Observable from, Function1 action, DisposableContainer disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindAction");
            } else {
                if ((mask & 4) != 0) {
                    disposable = null;
                }
                binder.bindAction(from, action, disposable);
            }
        }

        /**
         * Same mask rule as bindAction: bit value 4 nulls the disposable, and a non-null marker
         * throws.
         */
        public static void bind2Way(Binder binder, Subject from, Subject to, DisposableContainer disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind2Way");
            } else {
                if ((mask & 4) != 0) {
                    disposable = null;
                }
                binder.bind2Way(from, to, disposable);
            }
        }

        /**
         * Two-way binding without conversion. Both directions go through bind2WayMapped with
         * identity mappers, so the distinctness checks and the reverse debounce behave as in the
         * mapped form.
         */
        public static <V> void bind2WayIdentity(Binder binder, Subject<V> from,
                                                Subject<V> to,
                                                DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(binder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            binder.bind2WayMapped(from, to, IdentityMapperB.INSTANCE, IdentityMapperC.INSTANCE, disposable);
        }
        /**
         * Same mask rule: bit value 4 nulls the disposable before the interface bind is called.
         */
        public static void bind(Binder binder, Observable from, Subject to, DisposableContainer disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            } else {
                if ((mask & 4) != 0) {
                    disposable = null;
                }

                binder.bind(from, to, disposable);
            }
        }

        /**
         * Calls the binder's bindT with IdentityMapperA, so each value reaches the subject
         * unchanged.
         */
        public static <V> void bind(Binder binder, Observable<V> from, Subject<V> to, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(binder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            binder.bindT(from, to, IdentityMapperA.INSTANCE, disposable);
        }

        /**
         * The map runs after observeOn, so mapping happens on the main scheduler. The mapped
         * stream goes to bindToSubject, and the result is handed with the chosen container to
         * PredicateKt.evaluate.
         */
        public static <V, T> void bindMapped(Binder binder, Observable<V> from, Subject<T> to, Function1<? super V, ? extends T> map, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(binder, "this");
            Intrinsics.checkNotNullParameter(from, "from");

            Intrinsics.checkNotNullParameter(to, "to");

            Intrinsics.checkNotNullParameter(map, "map");
            Observable mapped = from.observeOn(binder.getMainScheduler()).map(it -> map.invoke(it));
            Intrinsics.checkNotNullExpressionValue(mapped, "from\n                .ob…         .map { map(it) }");

            // A null disposable selects getDisposables(), so a caller that omits the container
            // ties the subscription to the binder's own container.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(mapped, to), (disposable != null ? disposable : binder.getDisposables()));
        }

        /**
         * Here the disposable is the fourth argument, so bit value 8 marks it as left out: mask 8
         * nulls it, while mask 4 leaves it as passed.
         */
        public static void bindT(Binder binder, Observable from, Subject to, Function1 map, DisposableContainer disposable, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindT");
            } else {
                if ((mask & 8) != 0) {
                    disposable = null;
                }
                binder.bindT(from, to, map, disposable);
            }
        }

        public static <V> void bindAction(Binder binder, Observable<V> from, Function1<? super V, Unit> action, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(binder, "this");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(action, "action");
            // Each emitted value is passed to action on the main scheduler, and the returned Unit
            // is ignored.
            io.reactivex.rxjava3.disposables.Disposable subscription = from.observeOn(binder.getMainScheduler()).subscribe(it -> action.invoke(it));
            Intrinsics.checkNotNullExpressionValue(subscription, "from\n                .ob….subscribe { action(it) }");

            // The same null fallback as bindMapped picks the container for this subscription.
            PredicateKt.evaluate(subscription, (disposable != null ? disposable : binder.getDisposables()));
        }

        /**
         * The reverse direction (to -> from) is debounced by 100 ms and skips its first value.
         */
        public static <V, T> void bind2WayMapped(Binder binder, Subject<V> from, Subject<T> to,
                                                 Function1<? super V, ? extends T> mapFrom, Function1<? super T, ? extends V> mapTo, DisposableContainer disposable) {
            Intrinsics.checkNotNullParameter(binder, "this");

            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(to, "to");
            Intrinsics.checkNotNullParameter(mapFrom, "mapFrom");

            Intrinsics.checkNotNullParameter(mapTo, "mapTo");

            // Forward direction: each value from `from` is mapped with mapFrom and forwarded only
            // when it differs from the previous mapped value; e.g. `from` emitting 1, 1, 2 sends
            // mapFrom(1) once and then mapFrom(2).
            final Observable distinct = from.observeOn(binder.getMainScheduler()).map(it -> mapFrom.invoke(it)).distinctUntilChanged();
            Intrinsics.checkNotNullExpressionValue(distinct, "from\n                .ob…  .distinctUntilChanged()");


            // The forward binding is subscribed before the reverse one, and both go into the same
            // container.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(distinct, to), (disposable != null ? disposable : binder.getDisposables()));

            // A value of `to` passes only after 100 ms without a newer one; e.g. values 30 ms
            // apart send just the last. skip(1) keeps the first settled value from being written
            // back into `from`, and distinctUntilChanged drops repeats of the same mapped value.
            final Observable skipped = to.debounce(100L, TimeUnit.MILLISECONDS).observeOn(binder.getMainScheduler()).map(it -> mapTo.invoke(it)).distinctUntilChanged().skip(1L);

            Intrinsics.checkNotNullExpressionValue(skipped, "to\n                .debo…\n                .skip(1)");

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(skipped, from), (disposable != null ? disposable : binder.getDisposables()));
        }

        /*
         * The other names callers give the forms above; each does the same.
         */
        public static void bindActionWithDefaults(Binder binder, Observable from, Function1 action, DisposableContainer disposable, int mask, Object marker) {
            bindAction(binder, from, action, disposable, mask, marker);
        }

        public static void bindAction$default(Binder binder, Observable from, Function1 action, DisposableContainer disposable, int mask, Object marker) {
            bindAction(binder, from, action, disposable, mask, marker);
        }

        /**
         * Routes to the mask-taking bindT, where bit value 8 stands for the disposable.
         */
        public static void bindTWithDefaults$default(Binder binder, Observable from, Subject to, Function1 map, DisposableContainer disposable, int mask, Object marker) {
            bindT(binder, from, to, map, disposable, mask, marker);
        }

        public static <V> void bindTo(Binder binder, Observable<V> from, Subject<V> to, DisposableContainer disposable) {
            bind(binder, from, to, disposable);
        }

        public static <V> void bindTwoWay(Binder binder, Subject<V> from, Subject<V> to, DisposableContainer disposable) {
            bind2WayIdentity(binder, from, to, disposable);
        }

        public static <V, T> void bindTwoWayMapped(Binder binder, Subject<V> from, Subject<T> to,
                Function1<? super V, ? extends T> mapFrom, Function1<? super T, ? extends V> mapTo, DisposableContainer disposable) {
            bind2WayMapped(binder, from, to, mapFrom, mapTo, disposable);
        }
    }
}
