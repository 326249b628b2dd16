package app.api.mapper;

import app.sdk.core.SdkConfig;

public class ApiConfig {

    public static String url = "";

    // Base URL is chosen by the configured environment
    static {
        int environment = SdkConfig.environment;
        if (environment == 0) url = "https://sys.wallet.example/api/";
        else if (environment == 1) url = "https://testsys.wallet.example/api/";
        else if (environment == 2) url = "https://stagesys.wallet.example/api/";
    }


}
