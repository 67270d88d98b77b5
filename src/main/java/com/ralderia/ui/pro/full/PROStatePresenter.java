/*
 * Keeps the last product and purchase state reported to PROActivity and replays them in
 * attachView, so a reattached view gets both again. A state of -1 means none has been reported,
 * and a null product is not replayed.
 */
package com.ralderia.ui.pro.full;

import app.model2.ProductItem;
import app.ui.base.ViewState;

public class PROStatePresenter extends ViewState<PROView> {
    int state = -1;
    ProductItem purchase;

    public void setState(int state) {
        this.state = state;
    }

    public void setPurchase(ProductItem item) {
        this.purchase = item;
    }

    @Override
    public void attachView(PROView view, boolean firstAttach) {
        super.attachView(view, firstAttach);
        if (purchase != null) {
            view.showPurchase(purchase);
        }
        if (state != -1) {
            view.showPurchaseState(state);
        }
    }
}
