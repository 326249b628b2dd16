/*
 * Marker type for PaymentRequestHandler's tag; RequestTag declares no methods.
 */
package brividex.holders;

public interface RequestTagHolder {

    interface RequestTag {

    }
}
