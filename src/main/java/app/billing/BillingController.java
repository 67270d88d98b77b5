/*
 * Declares the billing contract. Callers start a restore with subscribe, or a purchase with
 * purchase. Results come back asynchronously through the observe streams for purchases, state,
 * tier, products and errors, not as return values.
 */
package app.billing;

import app.model2.ProductItem;


import java.util.List;
import io.reactivex.rxjava3.core.Observable;

/**
 * Interface that maps to Play Billing wrapper.
 */
public interface BillingController
{
    /** restores and processes owned purchases */
    public void subscribe(boolean checkSubs, boolean checkInApp);

    /**
     * Current access level as a number; in the implementation isPremium is defined as this value
     * being 1000.
     */
    int getTier();

    /**
     * Phases published by observeState: a run emits Start, then ends with Successful, Error or
     * End.
     */
    enum BillingState {
        Start,
        Successful,
        Error,
        End
    }

    /** whether the current tier is premium */
    public boolean isPremium();

    public Observable<List<ProductItem>> observePurchases();
    public Observable<BillingState> observeState();
    public Observable<Integer> observeTier();
    public Observable<List<ProductItem>> observeProducts();
    public Observable<Throwable> observeErrors();

    public void queryProductDetails();
    public void clearPurchases();
    public void queryPurchaseDetails();
    /**
     * In the implementation this creates the billing client that every other request uses, so it
     * must come first.
     */
    public void connect(Object activity);
    public void purchase(ProductItem product);
}
