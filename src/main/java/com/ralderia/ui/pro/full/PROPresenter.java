/*
 * Drives the PRO screen through countFlow. bindView and unbindView bracket the connection.
 * subscribeEvents observes purchases, billing states and errors on the scheduler, reports the
 * current tier, then asks for product details. Only the first product of a non-empty list is
 * shown. A Successful state shows the thanks alert, and list visibility follows whether the state
 * is Start. ApiException code 403 prompts a forced bind and 412 shows the no-payment message;
 * every other error goes to the base handler.
 */
package com.ralderia.ui.pro.full;

import app.util.ApiException;
import app.model2.ProductItem;
import app.billing.BillingController;
import app.ui.base.AdsPresenter;

import java.util.List;

public class PROPresenter extends AdsPresenter<PROView> {

    private void onPurchaseLoaded(List list) {
        // Empty lists never get here, because subscribeEvents filters them out.
        runOnView(view -> view.showPurchase((ProductItem) list.get(0)));
    }

    private void onPurchaseResult(BillingController.BillingState state) {
        switch (state) {
            case Successful:
                runOnView(PROView::showThanks);
                break;
        }
        // Runs for every state, so the list is hidden as soon as any state other than Start
        // arrives.
        setListVisible(state == BillingController.BillingState.Start);
    }

    private void showCurrentState(PROView view) {
        // The tier is passed on as the purchase state, and PROActivity treats 1000 as already
        // owned.
        view.showPurchaseState(countFlow.getTier());
    }

    public void bindView(PROView view) {
        countFlow.connect(view);
    }

    public void buy(ProductItem item) {
        countFlow.purchase(item);
    }

    public void unbindView() {
        countFlow.clearPurchases();
    }

    public void checkPurchaseStatus(boolean force) {
        // The first argument is always true here. force is true only when the user confirms the
        // force-bind prompt.
        countFlow.subscribe(true, force);
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        disposables.add(countFlow.observePurchases()
                .filter(purchases -> !purchases.isEmpty())
                .observeOn(scheduler)
                .subscribe(purchases -> onPurchaseLoaded(purchases)));
        disposables.add(countFlow.observeState()
                .observeOn(scheduler)
                .subscribe(state -> onPurchaseResult(state)));
        disposables.add(countFlow.observeErrors()
                .observeOn(scheduler)
                .subscribe(this::showError));
        runOnView(view -> showCurrentState(view));

        countFlow.queryProductDetails();
    }

    @Override
    public void showError(Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            switch (e.getResponse().getCode()) {
                case 403:
                    runOnView(PROView::showForceBind);
                    break;
                case 412:
                    runOnView(view -> view.showNoPayment(e.getErrorMessage()));
                    break;
                default:
                    super.showError(t);
                    break;
            }
        } else {
            super.showError(t);
        }
    }
}
