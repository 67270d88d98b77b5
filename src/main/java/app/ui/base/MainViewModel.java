/*
 * Base Android view model that turns service streams and error sources into LiveData state and
 * one-off view events. startObservers has to run after the public service fields are assigned: it
 * binds the login stream into loggedIn and three mappings of the tier stream into paidMember,
 * vipMember and memberLevel. Errors, dialogs, main-navigation requests and value updates are
 * wrapped in ViewEvent objects and pushed through the messages stream, tagged with the EVENT_
 * codes that Codes also exposes. Error helpers can also reset the loading and busy flags. The
 * binding interfaces are met by forwarding each call to their helper classes with this view model
 * as host, and the two disposable containers are cleared in onCleared.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cache.CombineObserver;
import app.cache.KeyedEntity;
import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import api.client.ApiError;
import api.client.ApiException;
import app.binding2.Binder;
import app.measure.MeasureSettings;
import app.measure.MeasureSystem;
import app.billing.BillingController;
import app.billing.SessionStore;
import app.billing.ThumbnailCache;
import app.alert.AlertViewModel;
import app.ui.label.MeasureProvider;

import com.ralderia.app.App;
import com.ralderia.classes.BufferingObservable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses reuse its state and event helpers; onMessage and onButtonClick2 do nothing here and
 * are meant to be overridden.
 */
public class MainViewModel extends androidx.lifecycle.AndroidViewModel implements ViewModelBinder, MeasureBindingHost<App>, Binder, ActionLogger, MeasureProvider {

    /**
     * Single holder for the event-code accessors, built through the marker constructor because the
     * no-argument one is private.
     */
    public static final Codes Companion = new Codes(null);
    /**
     * Codes carried in ViewEvent.target, each assigned once in the static block and read through
     * the static getters or Codes; all nine values are distinct, so a view can switch on them.
     */
    private static final int EVENT_LOAD_START;
    private static final int EVENT_SHOW_DIALOG;
    private static final int EVENT_SHOW_DIALOG_MESSAGE;
    private static final int EVENT_SHOW_MESSAGE;
    private static final int EVENT_ERROR_DIALOG;
    private static final int EVENT_RETRY;
    private static final int EVENT_NAVIGATE_MAIN;
    private static final int EVENT_REFRESH;
    private static final int EVENT_SET_VALUE;
    /**
     * These services are public and assigned from outside after construction. Read them through
     * the getters below, which send a null field to Intrinsics.s along with the field's name.
     */
    public Scheduler mainScheduler;
    public MeasureSettings measureSettings;
    public SessionStore userService;
    public ThumbnailCache downloadService;
    public BillingController paidService;
    /**
     * viewDisposables backs getDisposables() and addDisposable(). serviceDisposables is reachable
     * only through getServiceDisposables(). Both are cleared in onCleared().
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable viewDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable serviceDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Set to true by startObservers; nothing in this class sets it back to false.
     */
    private boolean started;
    /**
     * Written by navigateToScenario and navigateToView with postValue, so those may be called from
     * any thread.
     */
    private final MutableLiveData<NavigationTarget> navigation = new MutableLiveData<>();
    /**
     * One-off view events: every send helper ends in onNext on this stream, with ViewEvent.target
     * holding an EVENT_ code or a caller's own code.
     */
    private final BufferingObservable<ViewEvent> messages = new BufferingObservable<>();
    /**
     * paidMember, vipMember and memberLevel all follow the tier stream from paidService once
     * startObservers runs, and hold their constructor defaults until then.
     */
    private final MutableLiveData<Boolean> paidMember;
    private final MutableLiveData<Boolean> vipMember;
    private final MutableLiveData<Integer> memberLevel;
    private final MutableLiveData<Boolean> loggedIn;
    /**
     * sendErrorText clears loading and busy together when hideBusy is true; bindLoader also posts
     * into loading.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> busy;

    static {
        EVENT_ERROR_DIALOG = 100;
        EVENT_RETRY = 101;
        EVENT_NAVIGATE_MAIN = 102;
        EVENT_REFRESH = 110;
        EVENT_SET_VALUE = 111;
        EVENT_SHOW_MESSAGE = 120;
        EVENT_LOAD_START = 130;
        EVENT_SHOW_DIALOG_MESSAGE = 131;
        EVENT_SHOW_DIALOG = 141;
    }

    /**
     * Every flag starts false and memberLevel starts at 0, so observers get a defined value before
     * startObservers binds the streams.
     */
    public MainViewModel(Application app) {
        super(app);
        Boolean initial;
        // The same Boolean.FALSE instance seeds all five boolean LiveData fields.
        this.loading = new MutableLiveData<>(initial = Boolean.FALSE);
        this.busy = new MutableLiveData<>(initial);
        this.loggedIn = new MutableLiveData<>(initial);
        this.paidMember = new MutableLiveData<>(initial);
        this.vipMember = new MutableLiveData<>(initial);
        this.memberLevel = new MutableLiveData<>(Integer.valueOf(0));
    }

    /**
     * Static getters let callers read the codes without an instance; each Codes accessor forwards
     * to one of these.
     */
    public static final int getEventLoadStart() {
        return MainViewModel.EVENT_LOAD_START;
    }

    public static final int getEventDialogMessage() {
        return MainViewModel.EVENT_SHOW_DIALOG_MESSAGE;
    }

    public static final int getEventShowDialog() {
        return MainViewModel.EVENT_SHOW_DIALOG;
    }

    public static final int getEventShowMessage() {
        return MainViewModel.EVENT_SHOW_MESSAGE;
    }

    public static final int getEventErrorDialog() {
        return MainViewModel.EVENT_ERROR_DIALOG;
    }

    public static final int getEventNavigateMain() {
        return MainViewModel.EVENT_NAVIGATE_MAIN;
    }

    public static final int getEventRefresh() {
        return MainViewModel.EVENT_REFRESH;
    }

    public static final int getEventSetValue() {
        return MainViewModel.EVENT_SET_VALUE;
    }

    public static final int getEventRetry() {
        return MainViewModel.EVENT_RETRY;
    }

    @Override
    public io.reactivex.rxjava3.disposables.CompositeDisposable getDisposables() {
        return this.viewDisposables;
    }

    /**
     * Second container, handed out to callers; onCleared clears it right after the view container.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable getServiceDisposables() {
        return this.serviceDisposables;
    }

    @Override
    public void addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // A null argument is skipped rather than added, so callers may pass a subscription that
        // was never made.
        if(disposable != null) {
            this.getDisposables().add(disposable);
        }
    }

    /**
     * Reports whether startObservers has been called on this instance.
     */
    public final boolean isStarted() {
        return this.started;
    }

    public final MutableLiveData<NavigationTarget> getNavigation() {
        return this.navigation;
    }

    public final BufferingObservable<ViewEvent> getMessages() {
        return this.messages;
    }

    public final MutableLiveData<Boolean> getPaidMember() {
        return this.paidMember;
    }

    public final MutableLiveData<Integer> getMemberLevel() {
        return this.memberLevel;
    }

    public final MutableLiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getBusy() {
        return this.busy;
    }

    /**
     * The same pattern holds for the downloadService, paidService, mainScheduler and
     * measureSettings getters: return the field, and when it is still null, call Intrinsics.s with the
     * field's name first.
     */
    public final SessionStore getUserService() {
        SessionStore sessionStore = this.userService;
        if(sessionStore == null) {
            // throwUninitializedPropertyAccessException throws, so the return below is reached
            // only with a non-null value.
            Intrinsics.throwUninitializedPropertyAccessException("userService");
        }
        return sessionStore;
    }

    public final ThumbnailCache getDownloadService() {
        ThumbnailCache thumbnailCache = this.downloadService;
        if(thumbnailCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadService");
        }
        return thumbnailCache;
    }

    public final BillingController getPaidService() {
        BillingController billingController = this.paidService;
        if(billingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paidService");
        }
        return billingController;
    }

    /**
     * getUiScheduler and getMainScheduler both return this, so all three give the same scheduler
     * and fail the same way while mainScheduler is unassigned.
     */
    public final Scheduler getMainScheduler2() {
        Scheduler mainScheduler = this.mainScheduler;
        if(mainScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainScheduler");
        }
        return mainScheduler;
    }

    public final Scheduler getUiScheduler() {
        return this.getMainScheduler2();
    }

    @Override
    public MeasureSettings getMeasureSettings() {
        MeasureSettings measureSettings = this.measureSettings;
        if(measureSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("measureSettings");
        }
        return measureSettings;
    }

    @Override
    public String getString(int id) {
        // Resolves the id against the Application's resources; the result is checked for null
        // before it is returned.
        String string = this.getApplication().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Application>().getString(id)");
        return string;
    }

    @Override
    public String getStringFormatted(int id, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // args is copied and spread back as varargs, and getString(id, args) fills the format
        // placeholders of the string resource with them.
        String string = this.getApplication().getString(id, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Application>().getString(id, *args)");
        return string;
    }

    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // quantity selects the plural form for the current locale and formatArgs fill the chosen
        // string; quantity 1 and quantity 5 may select different forms.
        String quantityString = this.getApplication().getResources()
                .getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(quantityString, "getApplication<Applicati\u2026d, quantity, *formatArgs)");
        return quantityString;
    }

    /**
     * Needs userService and paidService assigned first, since their getters throw otherwise.
     * Example: a tier of 1000 makes paidMember true, vipMember true and memberLevel -1, while a
     * tier of 150 gives true, false and 0.
     */
    public void startObservers() {
        this.started = true;
        Observable<Boolean> rxLoggedIn = this.getUserService().observeLoggedIn();
        Intrinsics.checkNotNullExpressionValue(rxLoggedIn, "userService.RxLogin()");
        // Mask 4 marks the third binding argument, the disposable container, as defaulted, so the
        // binder picks the container.
        ViewModelBinder.BindingDefaults.bind$default(this, rxLoggedIn, this.loggedIn, null, 4, null);
        Observable<Integer> rxPaidMember = this.getPaidService().observeTier();
        Intrinsics.checkNotNullExpressionValue(rxPaidMember, "paidService.RxMemberLevel()");
        // The tier stream is requested three times, once per target, each time with its own
        // mapper; mask 8 marks the fourth argument, the container, as defaulted.
        ViewModelBinder.BindingDefaults.bindT$default(this, rxPaidMember, this.paidMember, MemberLevelAtLeast100.INSTANCE, null, 8, null);
        Observable<Integer> rxVipMember = this.getPaidService().observeTier();
        Intrinsics.checkNotNullExpressionValue(rxVipMember, "paidService.RxMemberLevel()");
        ViewModelBinder.BindingDefaults.bindT$default(this, rxVipMember, this.vipMember, MemberLevelIs1000.INSTANCE, null, 8, null);
        Observable<Integer> rxMember = this.getPaidService().observeTier();
        Intrinsics.checkNotNullExpressionValue(rxMember, "paidService.RxMemberLevel()");
        ViewModelBinder.BindingDefaults.bindT$default(this, rxMember, this.memberLevel, MemberLevelCodeMapper.INSTANCE, null, 8, null);
    }

    public final void navigateToScenario() {
        // postValue hands the value to the main thread, so if several targets are posted before it
        // runs, observers see only the latest.
        this.navigation.postValue(NavigationTarget.Scenario);
    }

    public final void navigateToView() {
        this.navigation.postValue(NavigationTarget.View);
    }

    /**
     * Does nothing beyond the null check; a subclass overrides it to react to a ViewMessage.
     */
    public void onMessage(MainViewModel.ViewMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * As with onMessage, only button is checked for null here, and code and payload are ignored.
     */
    public void onButtonClick2(int code, AlertViewModel.ButtonType button, Object payload) {
        Intrinsics.checkNotNullParameter(button, "button");
    }

    public final void postMessage(MainViewModel.ViewMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Wraps the message with target EVENT_SHOW_DIALOG_MESSAGE and kind 0, the kind every
        // sender in this class uses.
        this.postEvent(new ViewEvent(0, EVENT_SHOW_DIALOG_MESSAGE, message));
    }

    public final void postEvent(ViewEvent message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Every event sender in this class ends here or in a direct onNext on messages; no thread
        // switch happens on the way.
        this.messages.onNext(message);
    }

    @Override
    protected void onCleared() {
        // The superclass step runs first. Then the view container and the service container are
        // each passed to clear().
        super.onCleared();
        this.getDisposables().clear();
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        this.getServiceDisposables().clear();
    }

    public final void sendErrorResource(int resId, boolean hideBusy) {
        // Resolves the resource id to text first, then follows the same path as sendErrorText.
        String msg = this.getString(resId);
        this.sendErrorText(msg, hideBusy);
    }

    public final void sendErrorFormatted(int resId, Object[] args, boolean hideBusy) {
        Intrinsics.checkNotNullParameter(args, "args");
        // args is copied before it is spread into getStringFormatted, so the caller's array is
        // passed on as varargs.
        String msg = this.getStringFormatted(resId, Arrays.copyOf(args, args.length));
        this.sendErrorText(msg, hideBusy);
    }

    /**
     * An ApiException with no ApiError or no error message gives an empty message, as does any
     * other throwable whose localized message is null; the event is sent either way.
     */
    public final void sendErrorThrowable(Throwable t, boolean hideBusy) {
        Intrinsics.checkNotNullParameter(t, "t");
        String msg;
        // For an ApiException the text comes from its ApiError, not from the exception's own
        // message.
        if(t instanceof ApiException) {
            msg = "";
            ApiError err = ((ApiException)t).getError();
            if(err != null) {
                String errorMessage = err.getMessage();
                if(errorMessage != null) {
                    msg = errorMessage;
                }
            }
            this.sendErrorText(msg, hideBusy);
        } else {
            msg = t.getLocalizedMessage();
            if(msg == null) {
                msg = "";
            }
            this.sendErrorText(msg, hideBusy);
        }
    }

    /**
     * Always emits EVENT_SHOW_MESSAGE with the text as payload, even an empty one. With hideBusy,
     * loading and busy are cleared through setValue, which LiveData allows only on the main
     * thread, so a call with hideBusy true has to come from the main thread.
     */
    public final void sendErrorText(String message, boolean hideBusy) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.messages.onNext(new MainViewModel.ViewEvent(0, EVENT_SHOW_MESSAGE, message));
        if(hideBusy) {
            this.loading.setValue(Boolean.valueOf(false));
            this.busy.setValue(Boolean.valueOf(false));
        }
    }

    /**
     * targetId need not be one of the EVENT_ codes; it goes through unchanged as ViewEvent.target,
     * with any payload, null included.
     */
    public final void sendMessageToView(int targetId, Object obj) {
        this.messages.onNext(new ViewEvent(0, targetId, obj));
    }

    // Default-argument helpers: a set bit in the mask selects the default value of that parameter.
    public static void sendMessageToViewDefault(MainViewModel viewModel, int targetId, Object obj, int mask, Object marker) {
        // A non-null marker is rejected, so these helpers serve only plain calls. Here bit 2
        // stands for obj, and requestNavigateMain and requestRefresh pass mask 2 to send a null
        // payload.
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessageToView");
        } else {
            if((mask & 2) != 0) {
                obj = null;
            }

            viewModel.sendMessageToView(targetId, obj);
        }
    }

    public final void sendShowDialog(int title, int message, int positive, int negative, int tag, Serializable data) {
        // An id of 0 becomes an empty string instead of a lookup, so a dialog can leave out its
        // title or buttons; title 0 and negative 0 give AlertData with an empty title and an empty
        // negative label.
        AlertViewModel.AlertData alertData = new AlertViewModel.AlertData(title == 0?"":this.getString(title), message == 0?"":this.getString(message), positive == 0?"":this.getString(positive), negative == 0?"":this.getString(negative), tag, data);
        this.sendMessageToView(EVENT_SHOW_DIALOG, alertData);
    }

    public static void sendShowDialogDefault(MainViewModel viewModel, int title, int message, int positive, int negative, int tag, Serializable data, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendShowDialog");
        } else {
            // Bit values follow parameter order: 1 title, 4 positive, 8 negative, 16 tag, 32 data.
            // message (bit 2) has no default and is always passed through. Mask 13 (1+4+8) zeroes
            // title, positive and negative, which sendShowDialog then shows as empty strings.
            if((mask & 1) != 0) {
                title = 0;
            }

            if((mask & 4) != 0) {
                positive = 0;
            }

            if((mask & 8) != 0) {
                negative = 0;
            }

            if((mask & 16) != 0) {
                tag = 0;
            }

            if((mask & 32) != 0) {
                data = null;
            }

            viewModel.sendShowDialog(title, message, positive, negative, tag, data);
        }
    }

    public static void sendErrorResourceDefault(MainViewModel viewModel, int resId, boolean hideBusy, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendError");
        } else {
            // Bit 2 is hideBusy, whose default is true, so a plain call also clears loading and
            // busy.
            if((mask & 2) != 0) {
                hideBusy = true;
            }

            viewModel.sendErrorResource(resId, hideBusy);
        }
    }

    public static void sendErrorFormattedDefault(MainViewModel viewModel, int resId, Object[] args, boolean hideBusy, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendError");
        } else {
            // hideBusy is the third parameter here, so its bit is 4 rather than 2; the default is
            // still true.
            if((mask & 4) != 0) {
                hideBusy = true;
            }

            viewModel.sendErrorFormatted(resId, args, hideBusy);
        }
    }

    public static void sendErrorThrowableDefault(MainViewModel viewModel, Throwable t, boolean hideBusy, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendError");
        } else {
            // As in sendErrorResourceDefault, bit 2 resets hideBusy to true.
            if((mask & 2) != 0) {
                hideBusy = true;
            }

            viewModel.sendErrorThrowable(t, hideBusy);
        }
    }

    public final void requestNavigateMain() {
        // Mask 2 selects the default null payload, so the view receives only target
        // EVENT_NAVIGATE_MAIN.
        sendMessageToViewDefault(this, EVENT_NAVIGATE_MAIN, null, 2, null);
    }

    public final void requestRefresh() {
        // Same pattern as requestNavigateMain, with target EVENT_REFRESH and no payload.
        sendMessageToViewDefault(this, EVENT_REFRESH, null, 2, null);
    }

    public final void requestSetValue(int val) {
        // val is boxed to an Integer payload, so the view reads it back by casting getPayload.
        this.sendMessageToView(EVENT_SET_VALUE, val);
    }

    public final Single<String> RxDownloadImage(String originalUrl, int width, int height) {
        // The service and scheduler getters run when this method is called, not on subscribe, so
        // an unassigned downloadService or mainScheduler throws here.
        Intrinsics.checkNotNullParameter(originalUrl, "url");
        Single<String> result;
        // Both sizes must be non-zero for the sized thumbnail: width 200 with height 0 goes to
        // getThumbnailDefault.
        if(width != 0 && height != 0) {
            // Every error is handed to a handler that ignores the throwable and returns Single.m with
            // an empty string. The result is then passed to o with the main scheduler.
            result = this.getDownloadService().getThumbnail(originalUrl, width, height).onErrorResumeNext(error -> emptyOnErrorSkip(error)).observeOn(this.getMainScheduler2());
            Intrinsics.checkNotNullExpressionValue(result, "downloadService\n        ….observeOn(mainScheduler)");
            return result;
        } else {
            // The default-size path handles errors the same way, so a failure of the service
            // Single reaches the subscriber as an empty string, delivered on mainScheduler.
            result = this.getDownloadService().getThumbnailDefault(originalUrl).onErrorResumeNext(error -> emptyOnErrorCatch(error)).observeOn(this.getMainScheduler2());
            Intrinsics.checkNotNullExpressionValue(result, "downloadService\n        ….observeOn(mainScheduler)");
            return result;
        }
    }

    public static Single downloadImageDefault(MainViewModel viewModel, String url, int width, int height, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: RxDownloadImage");
        } else {
            // Bits 2 and 4 reset width and height to 0, and either 0 sends RxDownloadImage down
            // the default-size path, so setting either bit is enough.
            if((mask & 2) != 0) {
                width = 0;
            }

            if((mask & 4) != 0) {
                height = 0;
            }

            return viewModel.RxDownloadImage(url, width, height);
        }
    }

    /**
     * Both fallbacks ignore the throwable and emit an empty string, so an empty result is the only
     * sign of a failed download.
     */
    private static final SingleSource<String> emptyOnErrorCatch(Throwable it) {
        return Single.just("");
    }

    private static final SingleSource<String> emptyOnErrorSkip(Throwable it) {
        return Single.just("");
    }

    @Override
    public Scheduler getMainScheduler() {
        return this.getMainScheduler2();
    }

    @Override
    public void logEvent(Object... params) {
        // Forwards to ActionLogger's default implementation with this view model as the logger.
        ActionLogger.ActionLoggerDefaultImpls.logEvent(this, params);
    }

    @Override
    public void bindQ(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // This and the measure bindings below pass this as host and their arguments unchanged to
        // the MeasureBindingHost.MeasureBindings helper of the same or a related name.
        MeasureBindingHost.MeasureBindings.bindQ(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindLE(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindLE(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindRMS(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindRMS(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindCMS(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindCMS(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindFreq(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindFreq(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindVol(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, boolean withUnits, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindVol(this, value, target, allowNull, withUnits, disposables);
    }

    @Override
    public void bindLen(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, boolean withUnits, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindLen(this, value, target, allowNull, withUnits, disposables);
    }

    @Override
    public void bindMass(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, boolean withUnits, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindMass(this, value, target, allowNull, withUnits, disposables);
    }

    @Override
    public void bindSq(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, boolean withUnits, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindSq(this, value, target, allowNull, withUnits, disposables);
    }

    @Override
    public void bindBL(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindBL(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindMappedValues(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, Function2<? super Double, ? super MeasureSystem, Double> toDisplay, Function2<? super Double, ? super MeasureSystem, Double> fromDisplay, boolean allowNull, int digits, boolean withUnits, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // bindMappedValues forwards to bindWithMapping, keeping toDisplay, fromDisplay, allowNull,
        // digits and withUnits in the same order.
        MeasureBindingHost.MeasureBindings.bindWithMapping(this, value, target, toDisplay, fromDisplay, allowNull, digits, withUnits, disposables);
    }

    @Override
    public void bindInt(io.reactivex.rxjava3.subjects.Subject<Integer> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // bindInt forwards to bindIntegers and takes an Integer subject, unlike the Double-based
        // bindings around it.
        MeasureBindingHost.MeasureBindings.bindIntegers(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindFormattedDecimals(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, int digits, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // digits comes before allowNull in this signature, the reverse of bindMappedValues, so
        // callers must keep that order.
        MeasureBindingHost.MeasureBindings.bindFormattedDecimals(this, value, target, digits, allowNull, disposables);
    }

    @Override
    public void bindMeasureTitle(String lenUnit, String area_m2, int measureRes, int imperialRes, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindMeasureTitle(this, lenUnit, area_m2, measureRes, imperialRes, target, disposables);
    }

    public final <K extends Comparable<? super K>, E extends KeyedEntity<K>, EL> void bindError(CombineObserver<K, E, EL> obs, boolean hideBusy) {
        // Each Throwable on obs.getErrors() becomes an EVENT_SHOW_MESSAGE through
        // sendErrorThrowable, with hideBusy fixed when the binding is made. Mask 4 leaves the
        // container argument of bindAction at its default.
        Intrinsics.checkNotNullParameter(obs, "obs");
        io.reactivex.rxjava3.subjects.PublishSubject<Throwable> rxError = obs.getErrors();
        Intrinsics.checkNotNullExpressionValue(rxError, "obs.errors");
        Binder.BinderDefaults.bindAction(this, rxError, (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) error -> {
            this.sendErrorThrowable(error, hideBusy);
            // Function1 has to return a value, so the lambda returns Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Default-argument form of bindError: bit 2 of the mask leaves hideBusy at its default, true.
     */
    public static <K extends Comparable<? super K>, E extends KeyedEntity<K>, EL> void bindWithFlag$default(MainViewModel viewModel, CombineObserver<K, E, EL> obs, boolean hideBusy, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindError");
        }
        if((mask & 2) != 0) {
            hideBusy = true;
        }
        viewModel.bindError(obs, hideBusy);
    }

    public final <K extends Comparable<? super K>, E extends KeyedEntity<K>, EL> void bindLoader(CombineObserver<K, E, EL> obs) {
        Intrinsics.checkNotNullParameter(obs, "obs");
        // getState is a BehaviorSubject, so its current state is posted as soon as the binding
        // subscribes.
        io.reactivex.rxjava3.subjects.BehaviorSubject<CombineObserver.LoadState> rxLoader = obs.getState();
        Intrinsics.checkNotNullExpressionValue(rxLoader, "obs.state");
        Binder.BinderDefaults.bindAction(this, rxLoader, (kotlin.jvm.functions.Function1<CombineObserver.LoadState, kotlin.Unit>) state -> {
            // postValue is used rather than setValue, so state may arrive on any thread; busy is
            // not touched here.
            this.getLoading().postValue(state.isLoading());
            return kotlin.Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Immutable event carried by messages: target holds the event code and payload its data, and
     * every sender in this class passes kind 0.
     */
    public static class ViewEvent {
        private final int kind;
        private final int target;
        private final Object payload;

        public final Object getPayload() {
            return this.payload;
        }

        public final int getKind() {
            return this.kind;
        }

        public final int getTarget() {
            return this.target;
        }

        public ViewEvent(int kind, int target, Object payload) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }
    }

    /**
     * Immutable message given to the onMessage hook; code and level are kept alongside the
     * payload.
     */
    public static class ViewMessage {
        private final int code;
        private final int level;
        private final Object payload;

        public final Object getPayload() {
            return this.payload;
        }

        public ViewMessage(int code, int level, Object payload) {
            this.code = code;
            this.level = level;
            this.payload = payload;
        }

        public ViewMessage(int code, int level, Object payload, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2 and 4 of mask replace code, level and payload with 0, 0 and null.
            this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? 0 : level, (mask & 4) != 0 ? null : payload);
        }

        public ViewMessage() {
            // Mask 7 sets all three bits, so this builds ViewMessage(0, 0, null).
            this(0, 0, (Object)null, 7, (DefaultConstructorMarker)null);
        }
    }

    /**
     * Values posted to navigation: navigateToView posts View and navigateToScenario posts
     * Scenario.
     */
    public static enum NavigationTarget {
        View,
        Scenario,
        ToTop;
    }

    @Override
    public void bindSmall(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindSmall(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindMedium(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindMedium(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindBig(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindBig(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindRE(io.reactivex.rxjava3.subjects.Subject<Double> value, MutableLiveData<String> target, boolean allowNull, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindRE(this, value, target, allowNull, disposables);
    }

    @Override
    public void bindVolTitle(String title1, String title2, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // Title bindings are picked by argument type: bindVolTitle with two strings forwards to
        // bindLitersFeet, and with a prefix and resource id to bindVolTitleRes.
        MeasureBindingHost.MeasureBindings.bindLitersFeet(this, title1, title2, target, disposables);
    }

    @Override
    public void bindVolTitle(String prefix, int resId, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindVolTitleRes(this, prefix, resId, target, disposables);
    }

    @Override
    public void bindLenTitle(String title1, String title2, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // bindLenTitle forwards to bindMmInches for two strings and to bindLenRes for a prefix
        // with a resource id.
        MeasureBindingHost.MeasureBindings.bindMmInches(this, title1, title2, target, disposables);
    }

    @Override
    public void bindLenTitle(String prefix, int resId, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindLenRes(this, prefix, resId, target, disposables);
    }

    @Override
    public void bindMassTitle(String title1, String title2, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // bindMassTitle forwards to bindGramsLb for two strings and to bindMassRes for a prefix
        // with a resource id.
        MeasureBindingHost.MeasureBindings.bindGramsLb(this, title1, title2, target, disposables);
    }

    @Override
    public void bindMassTitle(String prefix, int resId, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        MeasureBindingHost.MeasureBindings.bindMassRes(this, prefix, resId, target, disposables);
    }

    @Override
    public void bindSqTitle(String title1, String title2, MutableLiveData<String> target, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        // bindSqTitle has only the two-string form, forwarded to bindSquareUnitTitle.
        MeasureBindingHost.MeasureBindings.bindSquareUnitTitle(this, title1, title2, target, disposables);
    }

    @Override
    public io.reactivex.rxjava3.subjects.BehaviorSubject<MeasureSystem> getMeasureStream() {
        // Reads through getMeasureSettings, so it throws while measureSettings is unassigned, and
        // returns whatever getSystem returns.
        return this.getMeasureSettings().getSystem();
    }

    @Override
    public <V> void bind(Observable<V> observable, MutableLiveData<V> liveData, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        // The overload is picked by target type: a MutableLiveData target goes to
        // ViewModelBinder.BindingDefaults, a Subject target to Binder.BinderDefaults.
        ViewModelBinder.BindingDefaults.bind(this, observable, liveData, disposables);
    }

    @Override
    public <V> void bind(Observable<V> observable, io.reactivex.rxjava3.subjects.Subject<V> target, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        Binder.BinderDefaults.bind(this, observable, target, disposables);
    }

    @Override
    public <V> void bind2Way(io.reactivex.rxjava3.subjects.Subject<V> value, MutableLiveData<V> target, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        // This overload pairs a Subject with LiveData; the Subject-with-Subject overload further
        // down forwards to bind2WayIdentity.
        ViewModelBinder.BindingDefaults.bind2Way(this, value, target, disposables);
    }

    @Override
    public <V, T> void bindT(Observable<V> observable, MutableLiveData<T> liveData, kotlin.jvm.functions.Function1<? super V, ? extends T> mapper, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        ViewModelBinder.BindingDefaults.bindT(this, observable, liveData, mapper, disposables);
    }

    @Override
    public <V, T> void bindT(Observable<V> observable, io.reactivex.rxjava3.subjects.Subject<T> target, kotlin.jvm.functions.Function1<? super V, ? extends T> mapper, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        Binder.BinderDefaults.bindMapped(this, observable, target, mapper, disposables);
    }

    @Override
    public <V, T> void bindT2Way(io.reactivex.rxjava3.subjects.Subject<V> value, MutableLiveData<T> target, kotlin.jvm.functions.Function1<? super V, ? extends T> map1, kotlin.jvm.functions.Function1<? super T, ? extends V> map2, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        ViewModelBinder.BindingDefaults.bindT2Way(this, value, target, map1, map2, disposables);
    }
    /**
     * The names the port tab and the 3D box dimensions call bindT2Way and bind2Way under.
     */
    public final <V, T> void bindTwoWayT(io.reactivex.rxjava3.subjects.Subject<V> value, MutableLiveData<T> target, kotlin.jvm.functions.Function1<? super V, ? extends T> map1, kotlin.jvm.functions.Function1<? super T, ? extends V> map2, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        // Calls the overridable bindT2Way, so a subclass override of it takes effect here too.
        bindT2Way(value, target, map1, map2, disposables);
    }

    public final <V> void bindTwoWay(io.reactivex.rxjava3.subjects.Subject<V> value, MutableLiveData<V> target, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        // The LiveData target selects the ViewModelBinder overload of bind2Way, not the Subject
        // one.
        bind2Way(value, target, disposables);
    }

    @Override
    public <V, T> void bind2WayMapped(io.reactivex.rxjava3.subjects.Subject<V> first, io.reactivex.rxjava3.subjects.Subject<T> second, kotlin.jvm.functions.Function1<? super V, ? extends T> map1, kotlin.jvm.functions.Function1<? super T, ? extends V> map2, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        Binder.BinderDefaults.bind2WayMapped(this, first, second, map1, map2, disposables);
    }

    @Override
    public <V> void bindAction(Observable<V> observable, kotlin.jvm.functions.Function1<? super V, kotlin.Unit> action, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        Binder.BinderDefaults.bindAction(this, observable, action, disposables);
    }

    @Override
    public <V> void bind2Way(io.reactivex.rxjava3.subjects.Subject<V> first, io.reactivex.rxjava3.subjects.Subject<V> second, io.reactivex.rxjava3.disposables.DisposableContainer disposables) {
        Binder.BinderDefaults.bind2WayIdentity(this, first, second, disposables);
    }

    /**
     * Each accessor reads the matching static getter, an instance route to the same codes.
     */
    public static final class Codes {

        private Codes() {
        }

        public final int loadStartEvent() {
            return MainViewModel.getEventLoadStart();
        }

        public final int dialogMessageEvent() {
            return MainViewModel.getEventDialogMessage();
        }

        public final int showDialogEvent() {
            return MainViewModel.getEventShowDialog();
        }

        public final int showMessageEvent() {
            return MainViewModel.getEventShowMessage();
        }

        public final int errorDialogEvent() {
            return MainViewModel.getEventErrorDialog();
        }

        public final int navigateMainEvent() {
            return MainViewModel.getEventNavigateMain();
        }

        public final int refreshEvent() {
            return MainViewModel.getEventRefresh();
        }

        public final int setValueEvent() {
            return MainViewModel.getEventSetValue();
        }

        public final int retryEvent() {
            return MainViewModel.getEventRetry();
        }

        /**
         * Public constructor used for the Companion field; it ignores the marker and delegates to
         * the private one.
         */
        public Codes(DefaultConstructorMarker marker) {
            this();
        }

    }
}
