package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    public Context context;

    /**
     * Constructor for NetworkInterceptor
     * @param context is a reference to the context of the activity which intercepts the traffic.
     */
    public NetworkInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Method that checks intercepted network traffic
     * @param chain has the request and response of the given service call.
     * @return the response from the server.
     * @throws IOException throws and exception if there is lack of network connectivity.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!isConnected) {
            throw new NoInternetException();
        } else {
            return chain.proceed(chain.request().newBuilder().build());
        }
    }
}
