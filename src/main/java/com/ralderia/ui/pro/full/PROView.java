/*
 * Callbacks that PROPresenter uses to drive the PRO screen; PROActivity implements them.
 */
package com.ralderia.ui.pro.full;

import app.model2.ProductItem;
import app.ui.base.AdsView;

public interface PROView extends AdsView {
    void showThanks();

    void showPurchase(ProductItem item);

    void showPurchaseState(int state);

    void showNoPayment(String error);

    void showForceBind();
}
