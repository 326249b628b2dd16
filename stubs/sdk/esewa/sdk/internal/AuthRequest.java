/*
 * Stand-in for the eSewa Android SDK's client-authentication request (no registry serves the SDK).
 */
package esewa.sdk.internal;

public class AuthRequest {

    public final String url;

    public AuthRequest(String url) {
        this.url = url;
    }
}
