package app.network.http;

/** Result of an {@link HttpClient} request, delivered on the main thread. */
public interface HttpCallback {

    /** A 2xx reply. */
    void onSuccess(HttpResponse response);

    /** Any other HTTP status. */
    void onError(int errorCode);

    /** No reply: the connection failed. */
    void onFailure(String message);
}
