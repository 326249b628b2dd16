/*
 * Stand-in for the Khalti checkout SDK (com.khalti:khalti-android is not served): one checkout
 * (public key, product, amount in paisa, listener and options), built with Config.Builder.
 */
package com.khalti.checkout.helper;

import java.util.List;
import java.util.Map;

public class Config {

    public final String publicKey;
    public final String productId;
    public final String productName;
    public final Long amount;
    public final OnCheckOutListener listener;
    public final List<PaymentPreference> paymentPreferences;
    public final Map<String, Object> additionalData;
    public final String productUrl;
    public final String mobile;

    Config(Builder builder) {
        publicKey = builder.publicKey;
        productId = builder.productId;
        productName = builder.productName;
        amount = builder.amount;
        listener = builder.listener;
        paymentPreferences = builder.paymentPreferences;
        additionalData = builder.additionalData;
        productUrl = builder.productUrl;
        mobile = builder.mobile;
    }

    public static class Builder {
        String publicKey;
        String productId;
        String productName;
        Long amount;
        OnCheckOutListener listener;
        List<PaymentPreference> paymentPreferences;
        Map<String, Object> additionalData;
        String productUrl;
        String mobile;

        public Builder(String publicKey, String productId, String productName, Long amount,
                       OnCheckOutListener listener) {
            this.publicKey = publicKey;
            this.productId = productId;
            this.productName = productName;
            this.amount = amount;
            this.listener = listener;
        }

        public Builder paymentPreferences(List<PaymentPreference> paymentPreferences) {
            this.paymentPreferences = paymentPreferences;
            return this;
        }

        public Builder additionalData(Map<String, Object> additionalData) {
            this.additionalData = additionalData;
            return this;
        }

        public Builder productUrl(String productUrl) {
            this.productUrl = productUrl;
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
