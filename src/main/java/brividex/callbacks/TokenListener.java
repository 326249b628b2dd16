package brividex.callbacks;

public interface TokenListener {

    interface TokenViewHolder {

    }
}
