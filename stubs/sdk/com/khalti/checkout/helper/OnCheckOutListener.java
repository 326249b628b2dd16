/*
 * Stand-in for the Khalti checkout SDK (billing; com.khalti:khalti-android is not served): the
 * listener that hears the outcome of KhaltiCheckOut.
 */
package com.khalti.checkout.helper;

import java.util.Map;

public interface OnCheckOutListener {

    void onSuccess(Map<String, ? extends Object> data);

    void onError(String action, Map<String, String> errorMap);
}
