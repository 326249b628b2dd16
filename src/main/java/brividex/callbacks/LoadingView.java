package brividex.callbacks;

public interface LoadingView {

    void setLoading(boolean bool, String message);
    void showMessage(String message);
}
