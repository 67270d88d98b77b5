/*
 * Package-private Retrofit endpoints that post store purchase data as form fields, covering
 * products, subscriptions and receipts, plus a GET for a user info token.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.Map;

interface PurchaseApi {

    @FormUrlEncoded
    @POST("v1/products/android")
    Call<Map<String, Object>> postProductPurchase(
            @Field("productId") String productId,
            @Field("buyToken") String buyToken);

    /**
     * forcebind is sent as an int form field next to the product id and buy token.
     */
    @FormUrlEncoded
    @POST("v1/subscriptions/android")
    Call<Map<String, Object>> postSubscriptionPurchase(
            @Field("productId") String productId,
            @Field("buyToken") String buyToken,
            @Field("forcebind") int forcebind);

    /**
     * Unlike the other two posts, this one also sends orderId and the receipt text.
     */
    @FormUrlEncoded
    @POST("v1/receipts/android")
    Call<Map<String, Object>> postReceiptPurchase(
            @Field("productId") String productId,
            @Field("orderId") String orderId,
            @Field("receipt") String receipt,
            @Field("buyToken") String buyToken);

    @GET("v1/users/info-token")
    Call<Map<String, Object>> getUserInfoToken();
}
