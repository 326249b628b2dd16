package com.prilefen.marketplace.repository;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

    public interface RepositoryInterface$CheckOutWebService {

        @POST("cart/shipping")
        Observable<JsonObject> saveAddressCheckoutInfo(@HeaderMap Map<String, String> headerMap,
                                                       @Body JsonObject parameters);

        @POST("cart/toguest")
        Observable<JsonObject> saveGuestCheckoutInfo(@Body JsonObject parameters);


        @GET
        Observable<JsonObject> getPhonePayVerification(@HeaderMap Map<String, String> headerMap,
                                                       @Url String url);


        @POST("cart/payment/conform?is_mobile=true")
        Observable<JsonObject> confirmPurchase(@HeaderMap Map<String, String> headerMap,
                                               @Body JsonObject parameter);

        @POST
        Observable<JsonObject> verifyEsewaPurchasePayment(@HeaderMap Map<String, String> headerMap,
                                                          @Url String url,
                                                          @Body JsonObject parameter);


        @POST
        Observable<JsonObject> verifyPurchasePayment(@HeaderMap Map<String, String> headerMap,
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



        @POST
        Observable<JsonObject> verifyPrabhuPayment(@HeaderMap Map<String,String> headerMap,
                                                   @Url String url,
                                                   @Body JsonObject parameter);
    }
