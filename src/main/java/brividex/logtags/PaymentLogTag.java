/*
 * Holds the tag PaymentConfirmer logs JSON build errors under; the constructor ignores its
 * argument.
 */
package brividex.logtags;

import brividex.holders.PaymentConfirmHolder;

public class PaymentLogTag implements PaymentConfirmHolder.ConfirmTag {

    public String tag = "PAYMENTHTTP";

    public PaymentLogTag(PaymentConfirmHolder confirmHandler) {
    }
}
