package com.norrira.cellpay_sdk.api;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Specifies the API for interacting with a cellpay checkout
 */
@Keep
public interface OnCheckOutListener
{
    /**
     * A payment was successfully authorized.
     *
     * @param paymentPayload raw payment result
     */
    void onSuccess( HashMap<String, Object> paymentPayload );


    void onError( String errorType, String errorMessage );
}
