package app.api.mapper;

import app.sdk.core.SdkConfig;

public class ApiConfig {

    public static String url = "";

    // Base URL is chosen by the configured environment; the system property wallet.base.url,
    // when set, replaces it (tests and the start command point it at this machine)
    static {
        int environment = SdkConfig.environment;
        if (environment == 0) url = "https://sys.wallet.example/api/";
        else if (environment == 1) url = "https://testsys.wallet.example/api/";
        else if (environment == 2) url = "https://stagesys.wallet.example/api/";
        url = System.getProperty("wallet.base.url", url);
    }

    public static String baseUrl() {
        return url;
    }


}
