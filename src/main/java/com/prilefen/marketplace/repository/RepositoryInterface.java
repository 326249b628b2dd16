/*
 * Declares the server's REST calls as Retrofit interfaces grouped by area, and a Retrofit instance
 * turns each method into an HTTP request against its base URL. Every call but one returns an
 * RxJava Single of a raw Gson JsonObject, so parsing into model classes happens at the caller; the
 * exception returns a Call of the raw response body. Methods without a path take their full or
 * relative address through @Url. Calls that carry a token send it either as one authorization
 * header or inside a header map.
 */
package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;
import io.reactivex.Single;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/** The shop server's REST endpoints, one nested Retrofit interface per area. */
public interface RepositoryInterface {

    public interface BillingInfoWebService{

        @GET
        Single<JsonObject> getBillingAddressInfo(@Header("authorization") String authToken,
                                                     @Url String url);

        /**
         * Posts the address fields as a JSON body to the fixed billingshipping path.
         */
        @POST("billingshipping")
        Single<JsonObject> createAddress(@Header("authorization") String authToken,
                                             @Body JsonObject parameter);

        @DELETE
        Single<JsonObject> deleteBillingAddressInfo(@Header("authorization") String authToken,
                                                        @Url String url);

    }

    public interface CartProductWebService {

        @GET
        Single<JsonObject> fetchCartDetails(@HeaderMap Map<String, String> headerMap,
                                                @Url String url);

        /**
         * shippingPrice, sendRewardPoints and checkUserBlackFriday all POST a JSON body to a
         * caller-built URL. On the wire, only the URL and the body tell them apart.
         */
        @POST
        Single<JsonObject> shippingPrice(@HeaderMap Map<String, String> headerMap,
                                             @Url String url,
                                             @Body JsonObject parameter);

        @POST
        Single<JsonObject> sendRewardPoints(@HeaderMap Map<String, String> headerMap,
                                                @Url String url,
                                                @Body JsonObject parameter);

        @POST
        Single<JsonObject> checkUserBlackFriday(@HeaderMap Map<String, String> headerMap,
                                                    @Url String url,
                                                    @Body JsonObject parameter);


        @POST("cart/item")
        Single<JsonObject> addItemToCart(@HeaderMap Map<String, String> headerMap,
                                             @Body JsonObject parameter);


        /**
         * Both coupon calls use the same path. The first sends the caller's header map and the
         * second takes no headers.
         */
        @POST("cart/item/coupon")
        Single<JsonObject> applyCouponCodeWithLogin(@HeaderMap Map<String, String> headerMap,
                                                        @Body JsonObject parameter);

        @POST("cart/item/coupon")
        Single<JsonObject> applyCouponCode(@Body JsonObject parameter);

        /**
         * This is the only cart call that uses a single authorization header instead of a header
         * map.
         */
        @GET
        Single<JsonObject> fetchGcashBalance(@Header("authorization") String authToken,
                                                 @Url String url);

        /**
         * These two GETs take no headers and get their whole address from the caller.
         */
        @GET
        Single<JsonObject> fetchLuckDrawData(@Url String url);

        @GET
        Single<JsonObject> fetchCurrentFestival(@Url String url);
    }

    /**
     * Categories come from a URL the caller builds, so this one method serves any category query.
     */
    public interface CategoryWebService {
        @GET
        Single<JsonObject> fetchCategories(@Url String url);
    }

    public interface CheckOutWebService {

        /**
         * Saves shipping details with the caller's header map. saveGuestCheckoutInfo posts to
         * cart/toguest with only a body.
         */
        @POST("cart/shipping")
        Single<JsonObject> saveAddressCheckoutInfo(@HeaderMap Map<String, String> headerMap,
                                                       @Body JsonObject parameters);

        @POST("cart/toguest")
        Single<JsonObject> saveGuestCheckoutInfo(@Body JsonObject parameters);


        /**
         * A GET whose whole address is built by the caller and sent with the caller's headers.
         */
        @GET
        Single<JsonObject> getPhonePayVerification(@HeaderMap Map<String, String> headerMap,
                                                       @Url String url);


        /**
         * The query string is part of the fixed path, so this POST always sends is_mobile=true.
         */
        @POST("cart/payment/conform?is_mobile=true")
        Single<JsonObject> confirmPurchase(@HeaderMap Map<String, String> headerMap,
                                               @Body JsonObject parameter);

        /**
         * The verify calls here and verifyPrabhuPayment share one shape: caller headers, a
         * caller-built URL and a JSON body. Which check runs is chosen by the URL passed in.
         */
        @POST
        Single<JsonObject> verifyEsewaPurchasePayment(@HeaderMap Map<String, String> headerMap,
                                                          @Url String url,
                                                          @Body JsonObject parameter);


        @POST
        Single<JsonObject> verifyPurchasePayment(@HeaderMap Map<String, String> headerMap,
                                                     @Url String url,
                                                     @Body JsonObject parameter);

        @FormUrlEncoded
        @POST("pay")
        Call<ResponseBody> sendDataNicAsia(@Field("profile_id") String profileId,
                                           @Field("transaction_uuid") String transactionId,
                                           @Field("signed_field_names") String signedFieldNames,
                                           @Field("unsigned_field_names") String unsignedFieldNames,
                                           @Field("signed_date_time") String signedDateTime,
                                           @Field("locale") String locale,
                                           @Field("amount") String amount,
                                           @Field("bill_to_forename") String forename,
                                           @Field("bill_to_surname") String surname,
                                           @Field("bill_to_email")  String email,
                                           @Field("bill_to_phone") String billingPhone,
                                           @Field("bill_to_address_line1") String addressLine1,
                                           @Field("bill_to_address_city") String city,
                                           @Field("bill_to_address_state") String state,
                                           @Field("bill_to_address_country") String country,
                                           @Field("bill_to_address_postal_code") String postalCode,
                                           @Field("transaction_type") String transactionType,
                                           @Field("reference_number") String referenceNumber,
                                           @Field("currency") String currency,
                                           @Field("payment_method") String paymentMethod,
                                           @Field("signature") String signature,
                                           @Field("card_type") String cardType,
                                           @Field("card_number") String cardNumber,
                                           @Field("card_expiry_date") String cardExpiry,
                                           @Field("access_key") String accessKey,
                                           @Field("auth_trans_ref_no") String transRef);



        /**
         * Same shape as the other verify calls: caller headers, a caller-built URL and a JSON
         * body.
         */
        @POST
        Single<JsonObject> verifyPrabhuPayment(@HeaderMap Map<String,String> headerMap,
                                                   @Url String url,
                                                   @Body JsonObject parameter);
    }

    /**
     * Company details come from a fixed contents key, while fetchInfo reads from whatever URL the
     * caller passes.
     */
    public interface CompanyInfoWebService{
        @GET("contents/key/contactdetail")
        Single<JsonObject> fetchCompanyInfo();

        @GET
        Single<JsonObject> fetchInfo(@Url String url);
    }

    /**
     * Home data comes from three fixed paths, with no headers and no arguments.
     */
    public interface HomeRepoService{
        @GET("home")
        Single<JsonObject> getHomeheaderDetails();

        @GET("productgroup/userproductgroup")
        Single<JsonObject> getHomeDetails();

        @GET("slider/key/mobile-button-banner")
        Single<JsonObject> getHomeFooterSlider();
    }

    /**
     * Both notification calls send only the authorization header. Marking notifications read is a
     * PUT with no body and no path id, so no single notification is named.
     */
    public interface NotificationService{
        @GET("notification/user")
        Single<JsonObject> getNotificationUser(@Header("authorization") String authToken);


        @PUT("notification/seen")
        Single<JsonObject> markReadNotificationUser(@Header("authorization") String authToken);
    }

    /**
     * Payment option calls carry is_mobile=true in their fixed paths. The GET takes no headers,
     * while the POST sends the caller's header map and body.
     */
    public interface PaymentOptionWebservice {

        @GET("cart/payment?is_mobile=true")
        Single<JsonObject> getPaymentOptions();

        @POST("cart/payment?is_mobile=true")
        Single<JsonObject> postPaymentOptions(@HeaderMap Map<String, String> headerMap,
                                                  @Body JsonObject parametr);

        /**
         * Reads a named template from a fixed path, with no headers.
         */
        @GET("template/other-content/name/select_pg_notice")
        Single<JsonObject> getPGNotice();


        /**
         * Posts the caller's headers and JSON body to cart/duplicate-cart.
         */
        @POST("cart/duplicate-cart")
        Single<JsonObject> createDublicateCart(@HeaderMap Map<String, String> headerMap,
                                                   @Body JsonObject parameter);
    }

    /**
     * Product reads take caller-built URLs. Of these calls, only getProductFavourite and
     * setProductfavourite carry a token.
     */
    public interface ProductDetailWebService {

        @GET
        Single<JsonObject> getProductDetails(@Url String apiDetail);


        @GET
        Single<JsonObject> getProductFavourite(@Header("authorization") String token,
                                                   @Url String apiDetail);

        /**
         * Sends the favourite change as a JSON body to the fixed favourite path.
         */
        @POST("favourite")
        Single<JsonObject> setProductfavourite(@Header("authorization") String token,
                                                   @Body JsonObject parameters);


        @GET
        Single<JsonObject> getRatingDetails(@Url String url);


        @GET
        Single<JsonObject> getReviewDetails(@Url String url);


        @GET
        Single<JsonObject> getProductByCategory(@Url String apiDetail);
    }

    /**
     * Every profile call sends one authorization header except changeForgotPassword and
     * sendPasswordResetRequest, which need no token.
     */
    public interface ProfileWebService {
        @GET("user/profile/mr/detail")
        Single<JsonObject> getMrdetails(@Header("authorization") String authorization);

        @GET("user/profile")
        Single<JsonObject> getUserDetail(@Header("authorization")String authorization);


        @GET("favourite/myfav")
        Single<JsonObject> getUserWishList(@Header("authorization")String token);

        /**
         * Here and in getOrderDetails the URL comes before the token. Retrofit binds arguments by
         * annotation, not by position, so the order matters only to callers.
         */
        @GET
        Single<JsonObject> getUserOrders(@Url String url, @Header("authorization")String token);

        @GET
        Single<JsonObject> getOrderDetails(@Url String url,@Header("authorization")String token);


        @GET("user/logout")
        Single<JsonObject> logoutUser(@Header("authorization") String authorization);

        @POST("user/resetpassword")
        Single<JsonObject> changeForgotPassword(@Body JsonObject uniqueKey);

        @POST("user/changepassword")
        Single<JsonObject> changePassword(@Header("authorization") String authorization,
                                               @Body JsonObject data);

        /**
         * Two calls share user/profile: this one sends a JSON body of text fields, and the next
         * sends a multipart form when an image is included.
         */
        @POST("user/profile")
        Single<JsonObject> updateUserDetail(@Header("authorization") String token,
                                                @Body JsonObject data);
        /**
         * Each PartMap entry is sent as a part named by its key, plus the image part. The image
         * part's name and file name come from how the caller built the MultipartBody.Part.
         */
        @Multipart
        @POST("user/profile")
        Single<JsonObject> updateUserDetailwithImage(@Header("authorization") String token,
                                                        @PartMap Map<String, RequestBody> data,
                                                        @Part MultipartBody.Part image);

        @POST("contact")
        Single<JsonObject> sendContactUs(@Header("authorization") String token,
                                                @Body JsonObject parameter);

        @POST("user/forgotpassword")
        Single<JsonObject> sendPasswordResetRequest(@Body JsonObject emailBody);


        @POST("reviewProduct")
        Single<JsonObject> reviewProduct(@Header("authorization") String authorization,
                                             @Body JsonObject parameter);


        /**
         * The OTP and mail verification calls each post a JSON body, with the token, to their own
         * fixed path.
         */
        @POST("user/mobile/verify")
        Single<JsonObject> verifyOtp(@Header("authorization") String token,
                                         @Body JsonObject parameter);

        @POST("user/verifymail/resend")
        Single<JsonObject> resendVerificationCode(@Header("authorization") String token,
                                                      @Body JsonObject parameter);

        @POST("user/verifymail")
        Single<JsonObject> verifyProfile(@Header("authorization") String token,
                                             @Body JsonObject parameter);

        @POST("user/mobile")
        Single<JsonObject> sendOtpCode(@Header("authorization") String token,
                                           @Body JsonObject parameter);


        /**
         * Reward history comes from a caller-built URL, so any page query is added by the caller.
         */
        @GET
        Single<JsonObject> getRewardData(@Header("authorization") String authorization,
                                             @Url String url);


        /**
         * Reward counts come from the fixed reward/status path, with the token.
         */
        @GET("reward/status")
        Single<JsonObject> getRewardStatus(@Header("authorization") String authorization);


        /**
         * Cancels an order by posting the caller's JSON body with the token.
         */
        @POST("cart/buyer/order/cancel")
        Single<JsonObject> cancelOrder(@Header("authorization") String authToken, @Body JsonObject parameter);
    }

    /**
     * Registration and login post JSON bodies without a token. socialLogin takes its path from the
     * caller, so one method serves whatever URL is passed.
     */
    public interface RegistrationWebService {

        @POST("user/register")
        Single<JsonObject> registerUser(@Body JsonObject parameters);

        @POST("user/login")
        Single<JsonObject> login(@Body JsonObject parameters);

        @POST
        Single<JsonObject> socialLogin(@Url String url,
                                           @Body JsonObject parameters);

        /**
         * A plain GET of a fixed path, with no headers.
         */
        @GET("flash-deal-product/trending")
        Single<JsonObject> getJackpotData();

        /**
         * This is the only call in this group that sends a token.
         */
        @GET("notification/count/new")
        Single<JsonObject> countNewNotification(@Header("authorization") String authToken);

    }

    /**
     * Related-product and seller lists both come through this one call, with the caller choosing
     * the path.
     */
    public interface RelatedProductWebService {
        @GET
        Single<JsonObject> getRelatedProducts(@Url String url);
    }

    /**
     * The caller builds the whole search URL, keyword included.
     */
    public interface SearchWebService {
        @GET
        Single<JsonObject> searchProduct(@Url String url);
    }

    /**
     * All the location lists come from one fixed path in a single answer.
     */
    public interface StaticItemWebService{
        @GET("static/nepal/all")
        Single<JsonObject> fetchStaticItems();
    }
}
