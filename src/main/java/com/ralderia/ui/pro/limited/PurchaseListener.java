package com.ralderia.ui.pro.limited;

import org.jetbrains.annotations.NotNull;

/**
 * Receives buy requests for a product id.
 */
public interface PurchaseListener {
    /**
     * LimitedProductItem.buy calls this only when its view model implements it.
     */
    void onBuy(@NotNull String productId);
}
