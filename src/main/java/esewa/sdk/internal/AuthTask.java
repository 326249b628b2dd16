/*
 * Background task that fetches a client-authentication response and hands it to the caller on the
 * main thread. doInBackground logs the base and request URLs, builds an AuthClient from the stored
 * config and returns the string that execute produces for the request URL. onPostExecute then
 * passes that string to callback.onResult.
 */
package esewa.sdk.internal;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public class AuthTask extends AsyncTask<String, Void, String> {

    public Callback<String> callback;
    public AuthConfig config;
    public AuthRequest request;

    public AuthTask(final Callback<String> callback, final AuthConfig config, final AuthRequest request) {
        this.callback = callback;
        this.config = config;
        this.request = request;
    }

    @Override
    public String doInBackground(final String... params) {
        Log.i("ESEWASDK", " URL TO CONNECT FOR CLIENT AUTHENTICATION" + config.baseUrl);
        Log.i("ESEWASDK", " URL TO CONNECT FOR CLIENT AUTHENTICATION" + request.url);
        AuthClient client = null;
        try {
            client = new AuthClient(config);
            return client.execute(request.url);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }

        // Every caught exception ends here, so the callback gets an empty string instead of null,
        // and this task never calls onCancel.
        return "";
    }

    @Override
    public void onPostExecute(String response) {
        super.onPostExecute(response);
        callback.onResult(response);
    }

}
