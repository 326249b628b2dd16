/*
 * Marker type for PaymentConfirmer's confirmTag; ConfirmTag declares no methods.
 */
package brividex.holders;

public interface PaymentConfirmHolder {

    interface ConfirmTag {

    }
}
