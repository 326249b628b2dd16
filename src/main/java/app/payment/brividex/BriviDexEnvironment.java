package app.payment.brividex;

/** Wallet server environment; code is the value of app.sdk.core.SdkConfig.environment. */
public enum BriviDexEnvironment {
    LIVE(0), TEST(1), STAGE(2);

    public final int code;

    BriviDexEnvironment(int code) {
        this.code = code;
    }
}
