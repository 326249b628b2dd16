/*
 * Stand-in for the Khalti checkout SDK (com.khalti:khalti-android is not served): the payment
 * methods a checkout may offer.
 */
package com.khalti.checkout.helper;

public enum PaymentPreference {
    KHALTI, EBANKING, MOBILE_BANKING, CONNECT_IPS, SCT
}
