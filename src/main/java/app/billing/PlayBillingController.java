/*
 * Wraps the Play Billing client. It connects on demand, queries product details and owned
 * purchases, and consumes and reports purchases to the user API. It then refreshes a signed token
 * from the server that decides the user's tier. The tier comes from a claims token kept in
 * preferences, parsed with a fixed issuer and the session token as audience, and honoured only
 * until the token's expiry. A busy flag under a lock lets one subscribe or purchase run at a time;
 * setState clears it and publishes how the run ended. connect must be called before any request
 * because it builds the billing client.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import api.client.ApiError;
import app.model2.ProductItem;
import app.network.api.UserApiClient;
import app.util.ApiException;
import app.util.PreferenceStore;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;


import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Responsible for checking owned billing items - then downloading tokens from server
 */
public class PlayBillingController implements BillingController, PurchasesUpdatedListener
{
    /** emits the tier of the currently held token */
    private BehaviorSubject<Integer> tierSubject = BehaviorSubject.create();

    /**
     * Both product lists start as empty lists, so a new subscriber always gets a value at once.
     */
    private BehaviorSubject<List<ProductItem>> productsSubject = BehaviorSubject.createDefault(new ArrayList<>());
    private BehaviorSubject<List<ProductItem>> purchasesSubject = BehaviorSubject.createDefault(new ArrayList<>());
    /**
     * State and error events are not replayed; a subscriber sees only events emitted after it
     * subscribes.
     */
    private PublishSubject<BillingState> stateSubject = PublishSubject.create();
    private PublishSubject<Throwable> errorSubject = PublishSubject.create();

    /**
     * Collects the long-lived subscriptions made by the constructor and by processPurchases.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Tier cached from the last token parse; getTier also checks tokenExpiry, so the value lapses
     * on its own.
     */
    private int tier;
    /**
     * Expiry in epoch milliseconds; 0 means no token was read successfully.
     */
    private long tokenExpiry;
    private BillingClient billingClient;
    private Context context;
    /**
     * Set by the connection listener, cleared on disconnect and by clearPurchases;
     * runWhenConnected relies on it to skip reconnecting.
     */
    private boolean connected = false;
    private PreferenceStore preferences;
    private UserApiClient userApi;
    private SessionStore session;
    /**
     * Guards busy, checkSubs and checkInApp, which are written both by caller methods through
     * tryStart and by billing callbacks through setState.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * True from a successful tryStart until the next setState; while it is true, subscribe and
     * purchase return without doing anything.
     */
    private boolean busy = false;
    private Activity activity;
    /**
     * Options of the current run: checkSubs decides whether success ends as Successful or End, and
     * checkInApp is passed to one of the server calls in processPurchase.
     */
    private boolean checkSubs = false;
    private boolean checkInApp = false;
    /**
     * Stays null if key setup throws; loadTier's parse then fails inside its catch, and the tier
     * stays 0.
     */
    private JwtParser jwtParser;

    public PlayBillingController(Context context, PreferenceStore preferences, UserApiClient userApi, SessionStore session) {
        this.context = context;
        this.preferences = preferences;
        this.userApi = userApi;
        this.session = session;
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode("", 0));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey)keyFactory.generatePublic(keySpec);

            jwtParser = Jwts.parser()
                .requireIssuer("")
                .setSigningKey(publicKey);
        } catch (Exception e) { e.printStackTrace(); }
        // Reads any stored token right away, so getTier has a value before the first server call.
        loadTier();

        // Each login-state change refreshes the tier: logging in fetches the user's token through
        // fetchBalance, and logging out goes through resetBalance.
        disposables.add(session.observeLoggedIn()
            .flatMap(this::resolveBalance)
            .subscribe(ll -> {}, ee -> {}));
    }

    /**
     * Asks for the details of two product ids; the answer arrives in onProductDetails and replaces
     * the products stream.
     */
    private void loadProductDetails() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(TextHelper.base64Decode(""));
        skuList.add(TextHelper.base64Decode(""));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(TextHelper.base64Decode(""));

        billingClient.querySkuDetailsAsync(params.build(), this::onProductDetails);
    }

    /** query the details of the purchasable items */
    private void loadPurchaseDetails() {
        // Works like loadProductDetails but for one id, and its results replace the purchases
        // stream instead.
        List<String> skuList = new ArrayList<> ();

        skuList.add(TextHelper.base64Decode(""));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(TextHelper.base64Decode(""));

        billingClient.querySkuDetailsAsync(params.build(), this::onPurchaseDetails);
    }

    /**
     * Queries owned purchases of two types synchronously and merges the second list into the first
     * when its response code is 0 (OK). The merged result is then judged only by the first query's
     * code in handlePurchaseResult.
     */
    private void restorePurchases() {
        final Purchase.PurchasesResult purchases = billingClient.queryPurchases(TextHelper.base64Decode(""));
        final Purchase.PurchasesResult otherPurchases = billingClient.queryPurchases(TextHelper.base64Decode(""));
        if (otherPurchases.getResponseCode() == 0) {
            purchases.getPurchasesList().addAll(otherPurchases.getPurchasesList());
        }
        handlePurchaseResult(purchases);
    }

    /**
     * Completes the emitter with true only when the purchase state is 1 (purchased) and consuming
     * its token answers OK. Any other state or a failed consume gives false, never an error.
     */
    private void verifyPurchase(Purchase purchase, SingleEmitter<Boolean> e) {
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.consumeAsync(consumeParams, (result, s) -> {
                if (result.getResponseCode() == 0) {
                    e.onSuccess(true);
                } else {
                    e.onSuccess(false);
                }
            });
        } else {
            e.onSuccess(false);
        }
    }

    /**
     * A verified purchase is reported to the server using its first product id and its token; an
     * unverified one becomes an empty map without any network call.
     */
    private SingleSource toPurchaseResult(Purchase purchase, Boolean verified) {
        if (verified) {
            return userApi.getByKeyPair(purchase.getSkus().get(0), purchase.getPurchaseToken());
        } else {
            return Single.just(
                new HashMap<String, Object>());
        }
    }

    /**
     * Stores the token string read from the user record, then returns the tier that loadTier
     * derived from it.
     */
    private Integer refreshCredits(MapReader result) {
        storeToken(result.getString(TextHelper.base64Decode("")));
        return tier;
    }

    private ObservableSource<Integer> resolveBalance(Boolean loggedIn) {
        return (loggedIn ? fetchBalance() : resetBalance()).toObservable();
    }

    /**
     * Fetches the current user, stores the token found in the response and emits the resulting
     * tier.
     */
    public Single<Integer> fetchBalance() {
        return userApi.getCurrentUser()
            .map(MapReader::new)
            .map(this::refreshCredits);
    }

    /**
     * The server map passed in is ignored; the chain goes on with purchaseMap, which consumes the
     * purchase and, if that succeeds, calls getByKeyPair again.
     */
    private SingleSource buildPurchaseMap(Purchase purchase, Map<String, Object> map) {
        return purchaseMap(purchase);
    }

    /**
     * A null list leaves the stream's previous value in place; the BillingResult code is not
     * inspected.
     */
    private void onPurchaseDetails(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            List<ProductItem> crdts = new ArrayList<>(skuDetailsList.size());

            for (final SkuDetails details : skuDetailsList) {
                crdts.add(new ProductItem(details));
            }
            purchasesSubject.onNext(crdts);
        }
    }

    private void onProductDetails(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            List<ProductItem> crdts = new ArrayList<>(skuDetailsList.size());

            for (final SkuDetails details : skuDetailsList) {
                crdts.add(new ProductItem(details));
            }

            productsSubject.onNext(crdts);
        }
    }

    /** sends a purchase to the server, depending on its product */
    private ObservableSource<?> processPurchase(Purchase purchase) {
        // The branch is chosen by substring tests on the first product id, in order, so the first
        // match wins. Only the first branch also consumes the purchase; the others just send the
        // id and token, and in the last case the order id, to the server.
        Single<?> request;
        if (purchase.getSkus().get(0).contains(TextHelper.base64Decode(""))) {
            request = userApi.getByKeyPair(purchase.getSkus().get(0), purchase.getPurchaseToken())
                .flatMap(p -> buildPurchaseMap(purchase, p));
        } else if (purchase.getSkus().get(0).contains(TextHelper.base64Decode(""))) {
            request = userApi.getByKeyPairFlag(purchase.getSkus().get(0), purchase.getPurchaseToken(), checkInApp);
        } else if (purchase.getSkus().get(0).contains(TextHelper.base64Decode(""))) {
            request = userApi.getByKeyPair(purchase.getSkus().get(0), purchase.getPurchaseToken());
        } else {
            request = userApi.getByFourKeys(purchase.getSkus().get(0), purchase.getOrderId(), "", purchase.getPurchaseToken());
        }

        return request.toObservable();
    }

    /** reload the balance from the server */
    private SingleSource<Integer> loadBalance(List<?> changes) {
        return fetchBalance();
    }

    /**
     * Final step of a processing run: an error is published and the run ends as Error; otherwise
     * it ends as Successful when checkSubs was set, else as End.
     */
    private void onPurchasesProcessed(Integer crds, Throwable ex) {
        if (ex != null) {
            errorSubject.onNext(ex);
            setState(PlayBillingController.BillingState.Error);
        } else {
            setState(checkSubs ? PlayBillingController.BillingState.Successful : PlayBillingController.BillingState.End);
        }
    }

    /**
     * Claims the controller for one run under the lock. It returns false if a run is already
     * active; otherwise it records the options and emits Start before releasing the lock.
     */
    private boolean tryStart(boolean checkSubs, boolean checkInApp) {
        lock.lock();
        try {
            if (busy) {
                return false;
            }
            busy = true;
            this.checkSubs = checkSubs;
            this.checkInApp = checkInApp;
            stateSubject.onNext(BillingState.Start);
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * Persists the token and parses it again at once, so tier and tierSubject reflect it
     * immediately.
     */
    private void storeToken(String string) {
        preferences.putString2("", string);
        loadTier();
    }

    /**
     * Resets tier and expiry, then parses the saved token. Any failure, such as no token, a bad
     * signature, the wrong issuer or audience, a missing claim or a non-numeric subject, is caught
     * and leaves the tier at 0. Only subjects 1000, 100 and 1 are accepted: subject 100 with a
     * future expiry gives tier 100, while 50 gives 0.
     */
    private void loadTier() {
        tier = 0;
        tokenExpiry = 0;
        try {
            String savedToken = preferences.getString("");
            // The audience must equal the current session token, so a token saved under another
            // session fails to parse.
            Jws<Claims> jws = jwtParser.requireAudience(session.getToken())
                .parseClaimsJws(savedToken);
            tokenExpiry = jws.getBody().getExpiration().getTime();
            boolean tokenValid = tokenExpiry > System.currentTimeMillis();
            if (tokenValid) {
                int level = Integer.parseInt(jws.getBody().getSubject());
                if (level == 1000) {
                    tier = 1000;
                } else if (level == 100) {
                    tier = 100;
                } else if (level == 1) {
                    tier = 1;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        // Emitted on every load, including failed parses, so observers always receive the current
        // tier.
        tierSubject.onNext(getTier());
    }

    /**
     * Runs the action now if connected; otherwise it connects and runs the action only after setup
     * succeeds, and drops it if setup fails.
     */
    private void runWhenConnected(Runnable onConnected) {
        if (connected) {
            onConnected.run();
        } else {
            startConnection(onConnected);
        }
    }

    private void handlePurchaseResult(Purchase.PurchasesResult result) {
        // Both failure cases end the run as Error and publish an ApiException with code 1000,
        // whose message carries the billing response code.
        if (billingClient == null || result.getResponseCode() != 0) {
            setState(BillingState.Error);
            errorSubject.onNext(new ApiException(new ApiError(1000,
                "Some error was null or result code (" + result.getResponseCode() + ") was bad - quitting", "")));
        } else {
            // A null or empty list ends the run as End inside processPurchases.
            processPurchases(result.getPurchasesList());
        }
    }

    /** consumes the purchase, then reports it to the server if that succeeded */
    private Single<Map<String, Object>> purchaseMap(Purchase purchase) {
        // Single.create turns the callback-based consume into a step of the chain; every branch of
        // verifyPurchase completes the emitter with success.
        return Single.<Boolean>create(e -> verifyPurchase(purchase, e))
            .flatMap(v -> toPurchaseResult(purchase, v));
    }

    /** clears the stored token when logged out */
    private Single<Integer> resetBalance() {
        // Emits 0 directly instead of reading back the value loadTier computed.
        storeToken("");
        return Single.just(0);
    }

    /**
     * A setup result of 0 (OK) marks the client connected and runs the pending action. Any other
     * code ends the current run as Error and publishes an ApiException.
     */
    private void startConnection(Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready. You can query purchases here.
                    connected = true;
                    if (onConnected != null) onConnected.run();
                } else {
                    setState(BillingState.Error);
                    errorSubject.onNext(new ApiException(new ApiError(1000,
                        "Could not make the connection. Response code: " + billingResult.getResponseCode(), "")));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // the connection is restarted on the next request
                connected = false;
            }
        });
    }

    /**
     * Ends a run by clearing busy and the run options and publishing the state under the lock, so
     * no tryStart can interleave. It is also reached when no run was started, for example when
     * connecting fails during queryProductDetails.
     */
    private void setState(BillingState eventState) {
        lock.lock();
        this.busy = false;
        this.checkSubs = this.checkInApp = false;
        stateSubject.onNext(eventState);
        lock.unlock();
    }

    /**
     * Uses the activity stored by connect; the outcome arrives later through onPurchasesUpdated.
     */
    private void launchPurchaseFlow(ProductItem product) {
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(product.getDetails())
            .build();

        billingClient.launchBillingFlow(activity, purchaseParams);
    }

    @Override
    public Observable<List<ProductItem>> observePurchases() {
        return purchasesSubject;
    }

    /** start the purchase flow for a product */
    @Override
    public void purchase(ProductItem product) {
        // Starts a run with checkSubs set, so a purchase that completes normally ends as
        // Successful.
        if (!tryStart(true, false)) return;
        runWhenConnected(() -> launchPurchaseFlow(product));
    }

    @Override
    public void queryProductDetails() {
        runWhenConnected(this::loadProductDetails);
    }

    /** whether the current tier is premium */
    @Override
    public boolean isPremium() {
        // Premium means tier 1000 with an unexpired token.
        return getTier()==1000;
    }

    /** restores and processes owned purchases */
    @Override
    public void subscribe(boolean checkSubs, boolean checkInApp) {
        // Returns at once while another run is active.
        if (!tryStart(checkSubs, checkInApp)) return;
        runWhenConnected(this::restorePurchases);
    }

    @Override
    public int getTier() {
        // Checks the expiry on every call, so the tier drops to 0 once the token expires, without
        // a reload; an expiry 1 ms in the past already returns 0.
        if (tokenExpiry<System.currentTimeMillis()) return 0;
        return tier;
    }

    @Override
    public void queryPurchaseDetails() { runWhenConnected(this::loadPurchaseDetails); }

    @Override
    public Observable<BillingState> observeState() {
        return stateSubject;
    }

    @Override
    public void connect(Object activity) {
        // Ends any previous ready client first, then builds a new one that reports purchase
        // updates to this object; the connection itself opens later through runWhenConnected.
        clearPurchases();
        this.activity = (Activity)activity;

        billingClient = BillingClient.newBuilder((Activity)activity)
            .enablePendingPurchases()
            .setListener(this)
            .build();
    }

    @Override
    public void clearPurchases() {
        // A client that is not ready is kept instead of being ended and nulled; connected and
        // activity are reset either way.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
        connected = false;
        this.activity = null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // The billingResult is not inspected; the list alone decides, and a null list ends the run
        // as End.
        processPurchases(list);
    }

    /**
     * Reports each purchase to the server strictly one after another, then refreshes the balance
     * once. It finishes in onPurchasesProcessed, which receives either the tier or the first
     * error.
     */
    public void processPurchases(List<Purchase> purchases) {
        if (purchases != null) {
            if (purchases.isEmpty()) {
                setState(BillingState.End);
            } else {
                disposables.add(Observable.fromIterable(purchases)
                    .concatMap(this::processPurchase)
                    .toList()
                    .flatMap(this::loadBalance)
                    .subscribe(this::onPurchasesProcessed));
            }
        } else setState(BillingState.End);
    }

    @Override
    public Observable<Integer> observeTier() {
        return tierSubject;
    }

    @Override
    public Observable<List<ProductItem>> observeProducts() {
        return productsSubject;
    }

    @Override
    public Observable<Throwable> observeErrors() {
        return errorSubject;
    }
}
