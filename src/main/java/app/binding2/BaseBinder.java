/*
 * Keeps BehaviorSubject properties in step with a Preferences container. Each bind method first
 * reads a stored value under a key and seeds the subject with it. It then subscribes on
 * bindScheduler and writes every later item back under the same key. Scalars are stored directly,
 * enums go through their Supplier raw value with a caller factory to map it back, and object lists
 * go through caller conversions to and from maps. Binders nest through addDepen: initialize gives
 * each binder a fresh depenBag and dispose tears those bags down, both walking the dependents
 * recursively.
 */
package app.binding2;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.DisposableContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link Binder} that binds subjects to values stored in a {@link Preferences} container
 * and writes every new value back to it.
 */
public class BaseBinder implements Binder {
    /**
     * Read once per bind call to seed the subject and written from every bind subscription;
     * subclasses reach the same instance through getContainer().
     */
    private final Preferences container;
    /**
     * Returned by getDisposables(), which every bind method hands to PredicateKt.evaluate together
     * with its new subscription; it is created once here, and neither initialize() nor dispose()
     * replaces or touches it.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable ownBag;
    /**
     * Every write-back subscription observes on this scheduler, so container writes run there
     * rather than on the thread that pushes items into the subject.
     */
    private final Scheduler bindScheduler;
    /**
     * Child binders driven by initialize() and dispose(); the list keeps duplicates, so a binder
     * added twice is initialized and disposed twice.
     */
    private List<BaseBinder> depens = new ArrayList<>();
    /**
     * Null until initialize() runs; getDepenBag() throws while it is null, which is why dispose()
     * tests this field directly instead of calling the getter.
     */
    protected io.reactivex.rxjava3.disposables.CompositeDisposable depenBag;

    public BaseBinder(Preferences container, Scheduler bindScheduler) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");
        this.container = container;
        this.bindScheduler = bindScheduler;
        this.ownBag = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    public final Preferences getContainer() {
        return this.container;
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getDisposables() {
        return this.ownBag;
    }

    @Override
    public Scheduler getMainScheduler() {
        return this.bindScheduler;
    }

    /**
     * Seeds the subject before subscribing; because a BehaviorSubject hands its current item to
     * each new subscriber, whatever the subject holds at that moment is delivered to the
     * write-back and stored once under from. def is passed to the container together with the key,
     * and the container's lookup decides what comes back when the key is absent.
     */
    public final void bindString(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<String> property, final String def) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        Intrinsics.checkNotNullParameter(def, "def");
        ValueExtKt.setValue(property, this.container.getString(from, def));
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(value -> bindString$lambda$5(this, from, value));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Fills in def when bit 4 of the mask is set: a mask of 4 binds with def = "" whatever str2
     * held, while a mask of 0 passes str2 through unchanged. Any non-null last argument throws
     * before anything is bound.
     */
    public static /* synthetic */ void bindString$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, String str2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindStr");
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        baseBinder.bindString(str, property, str2);
    }

    /**
     * Same seed-then-subscribe flow as bindString; def is a primitive, so only the key and the
     * subject are null-checked.
     */
    public final void bindInt(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> property, final int def) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        ValueExtKt.setValue(property, this.container.getInt(from, def));
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(value -> bindInt$lambda$9(this, from, value));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Mask bit 4 replaces def with 0; otherwise the given int is used, and a non-null last
     * argument throws.
     */
    public static /* synthetic */ void bindInt$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindInt");
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        baseBinder.bindInt(str, property, i);
    }

    /**
     * Same flow as bindInt, with the stored double read using def as the fallback argument.
     */
    public final void bindDouble(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<Double> property, final double def) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        ValueExtKt.setValue(property, this.container.getDouble(from, def));
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(value -> bindDouble$lambda$13(this, from, value));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Mask bit 4 replaces def with 0.0; otherwise the given double is used.
     */
    public static /* synthetic */ void bindDouble$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, double d, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindDouble");
        }
        if ((i & 4) != 0) {
            d = 0.0d;
        }
        baseBinder.bindDouble(str, property, d);
    }

    /**
     * Same flow as bindInt for long values.
     */
    public final void bindLong(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<Long> property, final long def) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        ValueExtKt.setValue(property, this.container.getLong(from, def));
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(value -> bindLong$lambda$17(this, from, value));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Mask bit 4 replaces def with 0; otherwise the given long is used.
     */
    public static /* synthetic */ void bindLong$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, long j, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindLong");
        }
        if ((i & 4) != 0) {
            j = 0;
        }
        baseBinder.bindLong(str, property, j);
    }

    /**
     * Same flow as bindInt for booleans.
     */
    public final void bindBool(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> property, final boolean def) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        ValueExtKt.setValue(property, this.container.getBoolean(from, def));
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(value -> bindBool$lambda$21(this, from, value));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Mask bit 4 replaces def with false; otherwise the given flag is used.
     */
    public static /* synthetic */ void bindBool$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, boolean z, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindBool");
        }
        if ((i & 4) != 0) {
            z = false;
        }
        baseBinder.bindBool(str, property, z);
    }

    /**
     * Reads the stored int with def's raw value as the fallback argument and turns it back into an
     * enum through factory; a null from factory seeds def instead. Example: with ComplexityLevel's
     * fromValue as factory and a stored 5, fromValue returns null, so the subject starts at def.
     */
    public final <T extends Supplier<Integer>> void bindEnum(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<T> property, T def, Function1<? super Integer, ? extends T> factory) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        Intrinsics.checkNotNullParameter(def, "def");
        Intrinsics.checkNotNullParameter(factory, "factory");
        T value = factory.invoke(Integer.valueOf(this.container.getInt(from, def.get().intValue())));
        ValueExtKt.setValue(property, value != null ? value : def);
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(item -> bindEnum$lambda$24(this, from, item));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Reads the stored strings with def's raw strings as the fallback argument and maps each one
     * through factory, dropping entries that map to null, so the seeded list can be shorter than
     * what is stored. With VideoQuality's fromRawValue as factory nothing is dropped: a stored
     * "720P" becomes QualityUnknown, and the next write-back stores "unknown" in its place.
     */
    public final <T extends Supplier<String>> void bindEnumList(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<List<T>> property, List<? extends T> def, Function1<? super String, ? extends T> factory) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        Intrinsics.checkNotNullParameter(def, "def");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Capacity is def's size when def is a Collection, else 10; it only sizes the buffer.
        ArrayList<String> defRawValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(def, 10));
        for (T item : def) {
            defRawValues.add(item.get());
        }
        Iterable<String> stringList = this.container.getStringList(from, defRawValues);
        Collection arrayList = new ArrayList();
        for (String rawValue : stringList) {
            // Nulls are filtered here, unlike in bindList, so the seeded enum list holds only
            // mapped items.
            Supplier supplier = (Supplier) factory.invoke(rawValue);
            if (supplier != null) {
                arrayList.add(supplier);
            }
        }
        ValueExtKt.setValue(property, (List) arrayList);
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler()).subscribe(values -> bindEnumList$lambda$26(this, from, values));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Each stored map becomes one item through mapFrom with no filtering, so the seeded list keeps
     * the stored length. On the way back, each emitted list is turned into maps by mapTo inside
     * the chain, on bindScheduler, and that list of maps is what putMapList stores.
     */
    public final <T> void bindList(final String from, io.reactivex.rxjava3.subjects.BehaviorSubject<List<T>> property, List<? extends Map<String, ? extends Object>> def, Function1<? super Map<String, ? extends Object>, ? extends T> mapFrom, Function1<? super T, ? extends Map<String, ? extends Object>> mapTo) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(property, "to");
        Intrinsics.checkNotNullParameter(def, "def");
        Intrinsics.checkNotNullParameter(mapFrom, "mapFrom");
        Intrinsics.checkNotNullParameter(mapTo, "mapTo");
        Iterable<Map<String, Object>> mapList = this.container.getMapList(from, def);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapList, 10));
        for (Map<String, Object> map : mapList) {
            arrayList.add(mapFrom.invoke(map));
        }
        ValueExtKt.setValue(property, (List) arrayList);
        io.reactivex.rxjava3.disposables.Disposable disposable = property.observeOn(getMainScheduler())
                .map(values -> bindList$lambda$28(mapTo, values))
                .subscribe(maps -> bindList$lambda$29(this, from, (List) maps));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    /**
     * Mask bit 4 swaps in an empty list for def; mapFrom and mapTo have no fallback and are passed
     * on as given.
     */
    public static /* synthetic */ void bindList$default(BaseBinder baseBinder, String str, io.reactivex.rxjava3.subjects.BehaviorSubject property, List list, Function1 lVar, Function1 lVar2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: BindArrObj");
        }
        baseBinder.bindList(str, property, (i & 4) != 0 ? CollectionsKt.emptyList() : list, lVar, lVar2);
    }

    /**
     * Replaces depenBag with a new bag on each call, then recurses into each dependent, so a
     * parent gets its bag before its children do.
     */
    public void initialize() {
        setDepenBag(new io.reactivex.rxjava3.disposables.CompositeDisposable());
        for (BaseBinder depen : this.depens) {
            depen.initialize();
        }
    }

    public final void addDepen(BaseBinder depen) {
        Intrinsics.checkNotNullParameter(depen, "depen");
        this.depens.add(depen);
    }

    /**
     * Disposes this binder's depenBag, only if initialize() has ever run, before recursing into
     * the dependents; ownBag is not touched here.
     */
    public void dispose() {
        if (this.depenBag != null) {
            getDepenBag().dispose();
        }
        for (BaseBinder depen : this.depens) {
            depen.dispose();
        }
    }

    /**
     * Throws an uninitialized-property exception when called before initialize(); the throw null
     * after that call is never reached and only satisfies the return type.
     */
    protected final io.reactivex.rxjava3.disposables.CompositeDisposable getDepenBag() {
        io.reactivex.rxjava3.disposables.CompositeDisposable disposableBag = this.depenBag;
        if (disposableBag != null) {
            return disposableBag;
        }
        Intrinsics.throwUninitializedPropertyAccessException("depenBag");
        throw null;
    }

    /**
     * Rejects null, so once initialize() has run, depenBag cannot go back to null through this
     * setter.
     */
    protected final void setDepenBag(io.reactivex.rxjava3.disposables.CompositeDisposable disposableBag) {
        Intrinsics.checkNotNullParameter(disposableBag, "<set-?>");
        this.depenBag = disposableBag;
    }

    /**
     * The Binder methods forward to Binder.BinderDefaults with this binder as the first argument;
     * bind2Way uses the identity variant and bindT the mapped one.
     */
    @Override
    public <V> void bind(Observable<V> observable, io.reactivex.rxjava3.subjects.Subject<V> subject, DisposableContainer disposables) {
        Binder.BinderDefaults.bind(this, observable, subject, disposables);
    }

    @Override
    public <V> void bind2Way(io.reactivex.rxjava3.subjects.Subject<V> subject, io.reactivex.rxjava3.subjects.Subject<V> subject2, DisposableContainer disposables) {
        Binder.BinderDefaults.bind2WayIdentity(this, subject, subject2, disposables);
    }

    @Override
    public <V> void bindAction(Observable<V> observable, Function1<? super V, Unit> lVar, DisposableContainer disposables) {
        Binder.BinderDefaults.bindAction(this, observable, lVar, disposables);
    }

    @Override
    public <V, T> void bindT(Observable<V> observable, io.reactivex.rxjava3.subjects.Subject<T> subject, Function1<? super V, ? extends T> lVar, DisposableContainer disposables) {
        Binder.BinderDefaults.bindMapped(this, observable, subject, lVar, disposables);
    }

    @Override
    public <V, T> void bind2WayMapped(io.reactivex.rxjava3.subjects.Subject<V> subject, io.reactivex.rxjava3.subjects.Subject<T> subject2, Function1<? super V, ? extends T> lVar, Function1<? super T, ? extends V> lVar2, DisposableContainer disposables) {
        Binder.BinderDefaults.bind2WayMapped(this, subject, subject2, lVar, lVar2, disposables);
    }

    /**
     * Runs on bindScheduler for each emitted string and stores it under the key captured from
     * bindString.
     */
    private static final void bindString$lambda$5(BaseBinder baseBinder, String str, String value) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putString(str, value);
    }

    /**
     * Unboxes the emitted Integer before storing; RxJava 3 does not emit null items, so the
     * unboxing always receives a value.
     */
    private static final void bindInt$lambda$9(BaseBinder baseBinder, String str, Integer num) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putInt(str, num.intValue());
    }

    private static final void bindDouble$lambda$13(BaseBinder baseBinder, String str, Double d) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putDouble(str, d.doubleValue());
    }

    private static final void bindLong$lambda$17(BaseBinder baseBinder, String str, Long l) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putLong(str, l.longValue());
    }

    private static final void bindBool$lambda$21(BaseBinder baseBinder, String str, Boolean bool) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putBoolean(str, bool.booleanValue());
    }

    // Stores the enum's raw integer value
    private static final void bindEnum$lambda$24(BaseBinder baseBinder, String str, Supplier supplier) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        // The raw value comes from Supplier.get(), so the factory passed to bindEnum has to map
        // these same numbers back; ComplexityLevel.Complex, for instance, is stored as 1.
        baseBinder.container.putInt(str, ((Number) supplier.get()).intValue());
    }

    // Stores the raw string values of the enum list
    private static final void bindEnumList$lambda$26(BaseBinder baseBinder, String str, List list) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        // Keeps the emitted order, so the stored strings line up with the subject's items.
        ArrayList<String> rawValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            rawValues.add((String) ((Supplier) item).get());
        }
        baseBinder.container.putStringList(str, rawValues);
    }

    /**
     * Runs inside map() ahead of the store subscription; the cast relies on mapTo returning maps,
     * as its declared type says.
     */
    private static final List bindList$lambda$28(Function1 lVar, List list) {
        Intrinsics.checkNotNullParameter(lVar, "$mapTo");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Iterable<Object> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            arrayList.add((Map) lVar.invoke(item));
        }
        return (List) arrayList;
    }

    /**
     * Receives the already converted maps, so on this path the container only ever stores map
     * lists.
     */
    private static final void bindList$lambda$29(BaseBinder baseBinder, String str, List list) {
        Intrinsics.checkNotNullParameter(baseBinder, "this$0");
        Intrinsics.checkNotNullParameter(str, "$from");
        baseBinder.container.putMapList(str, list);
    }

}
