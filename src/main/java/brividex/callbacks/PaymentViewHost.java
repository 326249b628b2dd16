package brividex.callbacks;

public interface PaymentViewHost {

    interface ViewHolder {

    }
}
