/*
 * Stand-in for the eSewa Android SDK's client-authentication settings (no registry serves the SDK).
 */
package esewa.sdk.internal;

public class AuthConfig {

    public final String baseUrl;

    public AuthConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
