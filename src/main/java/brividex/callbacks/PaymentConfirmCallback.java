package brividex.callbacks;

public interface PaymentConfirmCallback {

    interface ConfirmViewHolder {

    }
}
