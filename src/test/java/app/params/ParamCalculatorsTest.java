/*
 * Drives the quick Q calculator view model the way its dialog does, with every collaborator
 * replaced by reflection proxies. setUp builds a driver whose getters each return a
 * BehaviorSubject, gives the view model stubbed session, billing and measure services plus a
 * trampoline scheduler, links the driver, starts the observers and settles. Each test then sets
 * the text fields, settles, commits, settles again, and reads results from the driver's subjects
 * and the navigation value. Settling between typing and committing lets the delayed text updates
 * reach the view model before commit reads them.
 */
package app.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.BillingController;
import app.billing.SessionStore;
import app.di3.SpeakerParams;
import app.measure.InchesView;
import app.measure.MeasureSettings;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.params.qts.QuickParamsInjector;
import app.params.qts.QuickParamsViewModel;
import app.ui.base.MainViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parameter calculator as its dialog drives it: text entered, calculate pressed, the driver's parameters read back. */
@RunWith(RobolectricTestRunner.class)
public class ParamCalculatorsTest {
    /** The driver tab's parameters (each a BehaviorSubject by getter name) and the services a view model reads; unpaid, logged out. */
    public static <T> T stand(Class<T> type, Map<String, Object> values) {
        // The handler looks up the called method's name in the map and ignores the arguments. A
        // name not yet present gets a BehaviorSubject starting at 0.0, which is stored, so later
        // calls to that method get the same subject. For example, the first getXmax() on an empty
        // map creates a 0.0 subject, and emptyEntryIsRefused relies on that default.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> values.computeIfAbsent(m.getName(), k -> BehaviorSubject.createDefault(0.0))));
    }

    /**
     * One map backs all three service proxies, so a getter named here answers the same on each of
     * them; any other getter falls back to a 0.0 subject.
     */
    public static void serve(MainViewModel vm) {
        Map<String, Object> services = new HashMap<>();
        services.put("observeLoggedIn", Observable.just(false));
        services.put("observeTier", Observable.just(0));
        services.put("getSystem", BehaviorSubject.createDefault(MeasureSystem.metric));
        services.put("getInchesView", BehaviorSubject.createDefault(InchesView.decimal));
        services.put("getInchesTapeStep", BehaviorSubject.createDefault(TapeStep.sixteen));
        // The trampoline scheduler runs main-scheduler work on the calling thread, so its effects
        // are visible as soon as settle returns.
        vm.mainScheduler = Schedulers.trampoline();
        vm.userService = stand(SessionStore.class, services);
        vm.paidService = stand(BillingController.class, services);
        vm.measureSettings = stand(MeasureSettings.class, services);
    }

    /** Lets the text bindings' 100 ms debounce pass and the main looper run what they posted. */
    public static void settle() throws InterruptedException {
        // The first idle runs what is already posted. The 300 ms sleep outlasts the debounce, and
        // the second idle runs what the debounce then posted.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    SpeakerParams driver;
    QuickParamsViewModel qts;

    @Before
    public void setUp() throws InterruptedException {
        driver = stand(SpeakerParams.class, new HashMap<>());
        qts = new QuickParamsViewModel(RuntimeEnvironment.getApplication());
        serve(qts);
        // The proxy driver is linked before the observers start, and the settle that follows lets
        // the initial emissions pass, so each test begins from a quiet state.
        QuickParamsInjector.setSpeakerParametersProvider(qts, driver);
        qts.startObservers();
        settle();
    }

    @Test
    public void qtsCalculatorWritesQesQmsAndQtsIntoTheDriver() throws InterruptedException {
        qts.getQesText().setValue("0.4");
        qts.getQmsText().setValue("4");
        settle();
        qts.commitParameters();
        settle();
        assertEquals(0.4, driver.getFs().getValue(), 1e-9);
        assertEquals(4.0, driver.getQes().getValue(), 1e-9);
        // The third value is Qes·Qms/(Qes+Qms) = 0.4·4/4.4 = 1.6/4.4 ≈ 0.3636.
        assertEquals(0.4 * 4 / 4.4, driver.getXmax().getValue(), 1e-9);
        // Navigation is set only after a commit that was accepted.
        assertEquals(MainViewModel.NavigationTarget.View, qts.getNavigation().getValue());
    }

    @Test
    public void emptyEntryIsRefused() throws InterruptedException {
        qts.getQesText().setValue("0.4");
        // With an empty Qms entry the commit must leave the driver untouched.
        qts.getQmsText().setValue("");
        settle();
        qts.commitParameters();
        settle();
        // A zero delta works here because nothing ever wrote to the proxy's 0.0 default subject.
        assertEquals(0.0, driver.getXmax().getValue(), 0.0);
        // Navigation was never set, so it stays null.
        assertNull(qts.getNavigation().getValue());
    }
}
