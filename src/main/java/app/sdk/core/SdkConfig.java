package app.sdk.core;

/**
 * Wallet environment chosen by the launcher: 0 live, 1 test, 2 stage. ApiConfig reads it once,
 * when it is first loaded.
 */
public class SdkConfig {
    public static int environment = 0;
}
