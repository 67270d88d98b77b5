/*
 * Represents one product row, holding the id, a cleaned title, the description and the price, and
 * renders the buy label from a string resource filled with the price. buy() forwards the id to the
 * parent view model, reached through a weak reference.
 */
package com.ralderia.ui.pro.limited;

import app.model2.ProductItem;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import com.ralderia.app.R;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LimitedProductItem extends WeakViewItem {
    @NotNull private final String productId;
    @NotNull private final String title;
    @NotNull private final String desc;
    @NotNull private final String price;

    public LimitedProductItem(@NotNull final String productId, @NotNull final String title, @NotNull final String desc, @NotNull final String price, @NotNull MainViewModel parent) {
        super(null, parent, 1, null);
        this.productId = productId;
        this.title = title;
        this.desc = desc;
        this.price = price;
    }

    public LimitedProductItem(@NotNull final ProductItem inAppProduct, @NotNull MainViewModel parent) {
        // Strips a fixed suffix from the store title, matched case-sensitively, and passes the
        // sku, description and price through unchanged.
        this(inAppProduct.getSku(), StringsKt.replace(inAppProduct.getTitle(), "(Speaker Box Lite)", "", false), inAppProduct.getDescription(), inAppProduct.getPrice(), parent);
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final String getBuyLabel() {
        return getStringFormatted(R.string.pro_limited_buy, price);
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final void buy() {
        // forward to the owning view model if it handles purchases
        WeakReference<MainViewModel> reference = getVM();
        // With no reference, or a model already collected, v is null and instanceof is false, so
        // the tap does nothing; the same happens when the parent is not a PurchaseListener.
        MainViewModel v = reference == null ? null : reference.get();
        if (v instanceof PurchaseListener) {
            ((PurchaseListener)v).onBuy(productId);
        }
    }
}
