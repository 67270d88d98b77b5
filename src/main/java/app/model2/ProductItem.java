/*
 * Wraps a Play Billing SkuDetails so callers read product id, title, description and price through
 * one object. Every getter delegates to the wrapped details, and getPriceMicros gives the price in
 * millionths of the currency unit.
 */
package app.model2;

import com.android.billingclient.api.SkuDetails;

public class ProductItem {

    private SkuDetails sku;

    public ProductItem(SkuDetails sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku.getSku();
    }

    public String getPrice() {
        return sku.getPrice();
    }

    public long getPriceMicros() {
        return sku.getPriceAmountMicros();
    }

    public String getDescription() {
        return sku.getDescription();
    }

    public SkuDetails getDetails() {
        return sku;
    }

    public String getTitle() {
        return sku.getTitle();
    }
}
