/*
 * Drives one story page: it fetches a 360p video link or downloads an image, advances a page
 * clock, and reports progress, completion and page text through the shared StoriesShared subjects.
 * For image pages, startObservers builds a timer that ticks only while loading, isPreparing and
 * the shared checked flag are all false. setupPlayback binds time and showTime to shared progress
 * subjects and emits true on loadingFlag once time reaches showTime. stopTimers undoes those
 * bindings, so a restart is stopTimers then setupPlayback. The hold LiveData mirrors whether the
 * page is held or still preparing.
 */
package com.ralderia.ui.story.page;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.billing.VideoSource;
import app.speaker.types.PollType;
import app.speaker.types.VideoQuality;
import app.story.model.StoryPage;
import app.ui.base.MainViewModel;
import app.ui.util.LocaleUtilsKt;
import app.vimeo.VimeoUrl;
import app.vimeo.VimeoVideo;

import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.RxLiveDataKt;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.story.StoriesShared;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class StoryPageViewModel extends MainViewModel {

    /**
     * Null until the binder assigns it; getStoriesShared returns it as is.
     */
    public StoriesShared storiesShared;
    public VideoSource vimeoService;

    private final StoryPage page;
    /**
     * Fallback show time, used when the page's own showTime is not positive.
     */
    private final double duration;
    private Disposable timeSubscription;
    private Disposable showTimeSubscription;
    private Disposable combinedSubscription;
    /**
     * Starts at -1 so the positive-only filters in setupPlayback ignore it until a real value
     * arrives.
     */
    private final BehaviorSubject<Double> showTime = BehaviorSubject.createDefault(-1.0D);
    private final BehaviorSubject<Double> time = BehaviorSubject.createDefault(0.0D);
    /**
     * Starts true, which keeps hold true and the timer idle until setupPlayback sets it false.
     */
    private final BehaviorSubject<Boolean> isPreparing = BehaviorSubject.createDefault(Boolean.TRUE);
    private final MutableLiveData<String> title = new MutableLiveData<>("");
    private final MutableLiveData<String> videoUrl = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> hold = new MutableLiveData<>(false);

    public StoryPageViewModel(StoryPage page, double duration, Application app) {
        super(app);
        this.page = page;
        this.duration = duration;
    }

    /**
     * True when either flag is true; false only when both are false.
     */
    private static final Boolean isHeldOrPaused(Boolean p, Boolean h) {
        boolean result;
        if (!p) {
            if (!h) {
                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    private static final boolean isShowTimeSet(Double it) {
        return it > 0.0D;
    }

    private static final boolean isDurationSet(Double it) {
        return it > 0.0D;
    }

    /**
     * Progress as a fraction of show time, e.g. t 7.5 and st 5.0 give 1.5.
     */
    private static final Double ratio(Double t, Double st) {
        double t2 = (double)t;
        return Double.valueOf(t2 / st);
    }

    private static final boolean isComplete(Double it) {
        return it >= 1.0D;
    }

    private static final Boolean alwaysTrue(Double it) {
        return true;
    }

    /**
     * Takes the first URL in list order whose quality is 360p; if none matches, videoUrl keeps its
     * previous value.
     */
    private static final void pickVideoUrl(StoryPageViewModel viewModel, VimeoVideo video) {
        Iterator<VimeoUrl> iterator = video.getUrls().iterator();

        VimeoUrl found;
        while(true) {
            if (iterator.hasNext()) {
                VimeoUrl candidate = iterator.next();
                if (candidate.getQuality() != VideoQuality.Quality360p) {
                    continue;
                }

                found = candidate;
                break;
            }

            found = null;
            break;
        }

        if (found != null) {
            viewModel.getVideoUrl().postValue(found.getUrl());
        }
    }

    private static final void onVimeoError(StoryPageViewModel viewModel, Throwable it) {
        MainViewModel.sendErrorThrowableDefault(viewModel, it, false, 2, null);
    }

    /**
     * Runs from doFinally, so the loader clears whether the image download succeeds or fails.
     */
    private static final void hideLoader(StoryPageViewModel viewModel) {
        viewModel.getLoading().postValue(false);
    }

    /**
     * The timer ticks only in this all-false state.
     */
    private static final Boolean allIdle(Boolean a, Boolean b, Boolean c) {
        return !a && !b && !c;
    }

    // While running, emits the current time advanced by each 100 ms tick; otherwise emits -100, which is filtered out downstream.
    private static final ObservableSource<Double> tickOrReset(StoryPageViewModel viewModel, Boolean it) {
        Observable<Double> result;
        if (it) {
            BehaviorSubject<Double> rxTime = viewModel.getTime();
            // Snapshots the current time so a resumed timer continues from the paused value
            // instead of zero.
            Double start = ValueExtKt.requireValue(rxTime);
            // The first interval tick is 0, so the start value is emitted again after 100 ms;
            // switchMap disposes this interval whenever the idle flag changes.
            result = Observable.interval(100L, TimeUnit.MILLISECONDS).map(tick -> addTick(start, tick));
        } else {
            result = Observable.just(-100.0D);
        }

        return result;
    }

    /**
     * Adds 0.1 per tick, e.g. start 2.3 and tick 4 give 2.7.
     */
    private static final Double addTick(Double start, Long tick) {
        double startValue = start;
        double tickValue = tick.longValue();
        return startValue + tickValue / 10.0;
    }

    /**
     * Drops the -100 emitted while not idle, so pausing leaves time at its last value.
     */
    private static final boolean isNonNegative(Double it) {
        return it >= 0.0D;
    }

    /**
     * checkedFlag is shared: true pauses the image timer through allIdle and makes hold true.
     */
    public final void setHoldEnabled(boolean value) {
        this.getStoriesShared().checkedFlag().onNext(value);
    }

    public final void setShowTime(double time) {
        this.showTime.onNext(time);
    }

    /** The player's duration in milliseconds, as the page fragment passes it. */
    public final void setShowTime(long time) {
        setShowTime((double) time);
    }

    public final void setTime(double newTime) {
        this.time.onNext(newTime);
    }

    /**
     * Null checks cover a call before setupPlayback; pushing isPreparing true stops the timer and
     * sets hold.
     */
    public final void stopTimers() {
        Disposable subscription = this.showTimeSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.timeSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.combinedSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        this.isPreparing.onNext(true);
    }

    /**
     * Each call overwrites the three subscription fields, so stopTimers should run first to
     * dispose the old ones.
     */
    public final void setupPlayback() {
        // Reset before binding so the replayed current value is 0, not where a previous run
        // stopped.
        this.time.onNext(0.0D);
        this.showTimeSubscription = RxExtensionsKt.bindToSubject(this.showTime, this.getStoriesShared().progressSubject());
        this.timeSubscription = RxExtensionsKt.bindToSubject(this.time, this.getStoriesShared().progressPercent());
        // Both inputs must be positive, so the -1 default never counts; with time 5.0 and show
        // time 5.0 the ratio is 1.0, true is emitted once and take(1) completes the stream.
        Observable<Boolean> completion = Observable.combineLatest(this.time.filter(StoryPageViewModel::isShowTimeSet), this.showTime.filter(StoryPageViewModel::isDurationSet), (t, st) -> ratio(t, st)).filter(StoryPageViewModel::isComplete).map(StoryPageViewModel::alwaysTrue).take(1L);
        this.combinedSubscription = RxExtensionsKt.bindToSubject(completion, this.getStoriesShared().loadingFlag());
        // Also tracked in the shared disposables so they end when the view model's disposables are
        // cleared.
        this.getDisposables().add(this.showTimeSubscription);
        this.getDisposables().add(this.timeSubscription);
        this.getDisposables().add(this.combinedSubscription);
        this.isPreparing.onNext(false);
        boolean emptyText;
        // The action text is the localized button label, or the action link when that label is
        // empty.
        if (LocaleUtilsKt.pickLocalizedEntry(this.page).getActionBtn().length() == 0) {
            emptyText = true;
        } else {
            emptyText = false;
        }

        StoriesShared shared = this.getStoriesShared();
        String text;
        if (emptyText) {
            text = this.page.getActionLink();
        } else {
            text = LocaleUtilsKt.pickLocalizedEntry(this.page).getActionBtn();
        }

        shared.setText(text);
        this.getStoriesShared().titleSubject().onNext(LocaleUtilsKt.pickLocalizedEntry(this.page).getDesc());
        boolean pollEnabled;
        // Enabled only for a non-empty description on a Simple page.
        if (LocaleUtilsKt.pickLocalizedEntry(this.page).getDesc().length() > 0 && this.page.getType() == PollType.Simple) {
            pollEnabled = true;
        } else {
            pollEnabled = false;
        }

        this.getStoriesShared().enabledFlag().onNext(pollEnabled);
    }

    protected final BehaviorSubject<Double> getTime() {
        return this.time;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final StoryPage getPage() {
        return this.page;
    }

    public final MutableLiveData<Boolean> getHold() {
        return this.hold;
    }

    public final StoriesShared getStoriesShared() {
        return this.storiesShared;
    }

    public final PollType getPageType() {
        return this.page.getType();
    }

    public final MutableLiveData<String> getVideoUrl() {
        return this.videoUrl;
    }

    public final VideoSource getVimeoService() {
        return this.vimeoService;
    }

    /** hasVideo under the property name the page fragment reads. */
    public final boolean getHasVideo() {
        return hasVideo();
    }

    public final boolean hasVideo() {
        return LocaleUtilsKt.pickLocalizedEntry(this.page).getVideoURL().length() > 0;
    }

    public final void markVisible() {
        this.getStoriesShared().loadingFlag().onNext(true);
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // No timer is built in the video branch; time there changes only through setTime and
        // setupPlayback.
        if (this.hasVideo()) {
            StoryPageViewModel viewModel = this;
            Disposable videoSubscription = this.getVimeoService().getVideo(LocaleUtilsKt.pickLocalizedEntry(this.page).getVideoURL())
                    .subscribe(video -> pickVideoUrl(viewModel, video), error -> onVimeoError(viewModel, error));
            PredicateKt.evaluate(videoSubscription, this.getDisposables());
        } else {
            // setValue needs the main thread; loading true keeps the timer idle until hideLoader
            // clears it.
            this.getLoading().setValue(true);
            StoryPageViewModel viewModel = this;
            Single imageDownload = MainViewModel.downloadImageDefault(this, LocaleUtilsKt.pickLocalizedEntry(this.page).getImageURL(), 0, 0, 6, null)
                    .doFinally(() -> hideLoader(viewModel));
            PredicateKt.evaluate(RxLiveDataKt.bindToLiveData(imageDownload, this.title), this.getDisposables());
            // Page show time wins when positive, e.g. 0 falls back to duration.
            this.showTime.onNext(this.page.getShowTime() > 0.0 ? (double) this.page.getShowTime() : this.duration);
            // Any change of the three flags re-evaluates idleness and restarts or stops the tick
            // stream.
            Observable<Double> timer = Observable.combineLatest(LiveDataKt.toObservable(this.getLoading()), this.isPreparing, this.getStoriesShared().checkedFlag(), (a, b, c) -> allIdle(a, b, c))
                    .observeOn(this.getMainScheduler())
                    .switchMap(idle -> tickOrReset(viewModel, idle))
                    .filter(StoryPageViewModel::isNonNegative);
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(timer, this.time), this.getDisposables());
        }

        // Built in both branches: hold is true while the checked flag or isPreparing is true.
        Observable<Boolean> holdState = Observable.combineLatest(this.getStoriesShared().checkedFlag(), this.isPreparing, StoryPageViewModel::isHeldOrPaused);
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(holdState, this.hold), this.getDisposables());
    }
}
