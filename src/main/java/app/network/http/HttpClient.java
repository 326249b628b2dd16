/*
 * Small HTTP client of the wallet payment screens: createRequest describes a request, enqueue and
 * execute send it on a background thread and hand the outcome to its HttpCallback on the main
 * thread (2xx -> onSuccess with the body, other status -> onError, no connection -> onFailure).
 */
package app.network.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each instance holds one request's parts. send performs the request synchronously, and the
 * outcome reaches callback through mainHandler.
 */
public class HttpClient {

    /**
     * One client is shared by every request, with a 30 s connect timeout and a 60 s read timeout.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    /**
     * Callbacks are posted to the main looper, so HttpCallback methods run on the UI thread
     * whichever thread ran send.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String url;
    public final Map<String, String> headers;
    public final String method;
    public final String body;
    public final HttpCallback callback;

    public HttpClient(String url, Map<String, String> headers, String method, String body, HttpCallback callback) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
        this.callback = callback;
    }

    public static HttpClient createRequest(String url, Map<String, String> headers, String method, String body,
                                           HttpCallback callback) {
        return new HttpClient(url, headers, method, body, callback);
    }

    /**
     * Each call starts its own thread named wallet-http, so several requests can run side by side.
     */
    public static void enqueue(final HttpClient request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.send();
            }
        }, "wallet-http").start();
    }

    /** Same as enqueue: callers run on the main thread, so the request never blocks it. */
    public static void execute(HttpClient request) {
        enqueue(request);
    }

    /**
     * send blocks, so it belongs off the main thread. The Content-Type header gives the body's
     * media type, and application/json;charset=UTF-8 is used without one. A null body sends none;
     * OkHttp rejects that for POST with IllegalArgumentException, which reaches onFailure.
     */
    public void send() {
        int code;
        String text;
        try {
            String contentType = headers != null && headers.get("Content-Type") != null
                    ? headers.get("Content-Type") : "application/json;charset=UTF-8";
            RequestBody requestBody = body == null ? null
                    : RequestBody.create(body, MediaType.parse(contentType));
            Request.Builder builder = new Request.Builder().url(url).method(method, requestBody);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers with null values are skipped, and header() replaces an earlier value
                    // of the same name.
                    if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
                }
            }
            // try-with-resources closes the response after its whole body has been read as text.
            try (Response response = client.newCall(builder.build()).execute()) {
                code = response.code();
                ResponseBody responseBody = response.body();
                text = responseBody != null ? responseBody.string() : "";
            }
        } catch (IOException | IllegalArgumentException e) {
            // Connection errors and invalid requests, such as a bad URL, go to onFailure with the
            // exception's message, which may be null.
            final String message = e.getMessage();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(message);
                }
            });
            return;
        }
        final int status = code;
        final String reply = text;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // For example, 200 gives onSuccess(HttpResponse(200, text)), while 404 gives
                // onError(404) and the body is dropped.
                if (status >= 200 && status < 300) callback.onSuccess(new HttpResponse(status, reply));
                else callback.onError(status);
            }
        });
    }
}
