/*
 * Sells limited-tier products. startObservers binds the paid service's product, state and error
 * streams. Each product list is sorted by price, wrapped as LimitedProductItem rows and posted to
 * items. A row's buy() comes back to onBuy, which finds the id in the last unsorted list and
 * starts a purchase, or sends the failure code when isLimited is true. A Successful billing state
 * sends the success code.
 */
package com.ralderia.ui.pro.limited;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.billing.BillingController;
import app.binding2.Binder;
import app.model2.ProductItem;
import app.ui.base.MainViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LimitedProStore extends MainViewModel implements PurchaseListener {
    /**
     * Codes sent to the view: 1000 on a Successful billing state, 1001 when onBuy refuses a buy.
     * The public fields, static getters and Companion getters all give these same two values.
     */
    private final static int SUCCESS_CODE = 1000;
    private final static int FAILURE_CODE = 1001;
    /** The codes under the names the Kotlin screens match them by. */
    public static final int successCode = SUCCESS_CODE;
    public static final int failureCode = FAILURE_CODE;
    public static final Companion Companion = new Companion();

    /**
     * Kept unsorted for onBuy's lookup by sku; it starts empty, so a buy before any emission finds
     * nothing and does nothing.
     */
    @NotNull private List<ProductItem> products = CollectionsKt.emptyList();
    /**
     * Starts as an empty list so observers get a value before any products arrive.
     */
    @NotNull private final MutableLiveData<List<LimitedProductItem>> items = new MutableLiveData<List<LimitedProductItem>>(CollectionsKt.emptyList());

    public LimitedProStore(@NotNull Application app) {
        super(app);
    }

    /**
     * products is set before posting, so onBuy can match the id of every row it posts.
     * ProductComparator puts a 990000-micros product ahead of a 2990000-micros one. postValue
     * accepts the list from any thread.
     */
    private void applyProducts(@NotNull List<ProductItem> newItems) {
        products = newItems;
        MutableLiveData<List<LimitedProductItem>> liveItems = items;
        Iterable<ProductItem> sorted = CollectionsKt.sortedWith(newItems, new ProductComparator<>());
        Collection<LimitedProductItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));

        for (final ProductItem item : sorted) {
            LimitedProductItem p = new LimitedProductItem(item, this);
            destination.add(p);
        }

        liveItems.postValue((List<LimitedProductItem>) destination);
    }

    /**
     * Every state except Successful posts busy = true; Successful alone sends the success code to
     * the view.
     */
    private void handleTransaction(BillingController.BillingState state) {
        if (state != BillingController.BillingState.Successful) {
            this.getBusy().postValue(true);
        } else {
            sendMessageToViewDefault(this, SUCCESS_CODE, (Object)null, 2, (Object)null);
        }

    }

    /**
     * Returns nothing; a product list reaches items only through the observeProducts binding made
     * in startObservers.
     */
    public final void navigateTo(@NotNull final Object to) {
        this.getPaidService().connect(to);
        this.getPaidService().queryProductDetails();
    }

    @NotNull
    public final MutableLiveData<List<LimitedProductItem>> getItems() {
        return items;
    }

    /**
     * True while the user already holds a paid tier, so no further product is sold here.
     */
    public final MutableLiveData<Boolean> isLimited() {
        return getPaidMember();
    }

    /**
     * Only purchases are cleared here; items change only when observeProducts emits again and
     * applyProducts runs.
     */
    public final void reloadProducts() {
        this.getPaidService().clearPurchases();
    }

    @Override
    public void onBuy(@NotNull final String productId) {
        // Unboxes the paid-member value, so it must be set before a buy; a null value throws
        // NullPointerException.
        boolean limited = ((Boolean)this.isLimited().getValue()).booleanValue();
        if (!limited) {
            Iterator<ProductItem> iterator = this.products.iterator();

            ProductItem it = null;
            // The first product whose sku equals productId is bought; an id with no match returns
            // without any message to the view.
            while (iterator.hasNext()) {
                ProductItem item = iterator.next();
                if (Objects.equals(item.getSku(), productId)) {
                    it = item;
                    break;
                }
            }

            if (it == null) {
                return;
            }
            this.getPaidService().purchase(it);
        } else {
            sendMessageToViewDefault(this, FAILURE_CODE, (Object)null, 2, (Object)null);
        }

    }

    @Override
    public void startObservers() {
        // Each stream is bound through Binder: product lists go to applyProducts, billing states
        // to handleTransaction, and throwables to sendErrorThrowableDefault.
        super.startObservers();
        Observable<List<ProductItem>> rx_products = this.getPaidService().observeProducts();
        Binder.BinderDefaults.bindAction(this, rx_products, new Function1<List<ProductItem>, Unit>() {
            @Override
            public Unit invoke(List<ProductItem> p1) {
                handleProducts(p1);
                return Unit.INSTANCE;
            }

            public final void handleProducts(List<ProductItem> it) {
                applyProducts(it);
            }
        }, null, 4, null);
        Observable<BillingController.BillingState> rx_state = this.getPaidService().observeState();
        Binder.BinderDefaults.bindAction(this, rx_state, new Function1<BillingController.BillingState, Unit>() {
            @Override
            public Unit invoke(BillingController.BillingState p1) {
                handleState(p1);
                return Unit.INSTANCE;
            }

            public final void handleState(BillingController.BillingState it) {
                handleTransaction(it);
            }
        }, null, 4, null);
        Observable<Throwable> rx_error = this.getPaidService().observeErrors();
        Binder.BinderDefaults.bindAction(this, rx_error, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable p1) {
                handleError(p1);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable it) {
                sendErrorThrowableDefault(LimitedProStore.this, it, false, 2, (Object)null);
            }
        }, null, 4, null);
    }

    public static final int getSuccessCode() {
        return SUCCESS_CODE;
    }

    public static final int getFailureCode() {
        return FAILURE_CODE;
    }

    /**
     * One instance exists, held in the Companion field; the private constructor blocks any other.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getSuccessCode() {
            return LimitedProStore.SUCCESS_CODE;
        }

        public final int getFailureCode() {
            return LimitedProStore.FAILURE_CODE;
        }
    }
}
