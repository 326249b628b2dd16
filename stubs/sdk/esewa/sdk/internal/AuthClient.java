/*
 * Stand-in for the eSewa Android SDK's client-authentication client (billing; no registry serves
 * the SDK). It authenticates no merchant: execute answers with an empty reply.
 */
package esewa.sdk.internal;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public class AuthClient {

    public final AuthConfig config;

    public AuthClient(AuthConfig config) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        this.config = config;
    }

    public String execute(String url) throws IOException, URISyntaxException {
        return "";
    }
}
