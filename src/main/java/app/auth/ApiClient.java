/*
 * Global holder for the shared ErrorMapper and cached Retrofit instance. Callers reach the one
 * mapper as ApiClient.Companion, ApiClient.companion and ApiClient.errorMapper (typed
 * ApiClient.Companion or ApiClient.ErrorMapper), and under the other method names below; every
 * client comes from ErrorMapper.getRetrofit.
 */
package app.auth;

import android.content.Context;

import retrofit2.Retrofit;

public final class ApiClient {
    public static Retrofit retrofitInstance;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion errorMapper = Companion;

    public static Retrofit getClient(String baseUrl) {
        return Companion.getRetrofit(baseUrl, null);
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return Companion.getRetrofit(baseUrl, null);
    }

    public static class ErrorMapper extends app.auth.ErrorMapper {
        ErrorMapper() {
            super(null);
        }

        public static Retrofit createRetrofit(app.auth.ErrorMapper mapper, String baseUrl, Object timeout, int mask) {
            return getRetrofit$default(mapper, baseUrl, timeout, mask);
        }

        public static Retrofit createRetrofit$default(app.auth.ErrorMapper mapper, String baseUrl, Object timeout, int mask) {
            return getRetrofit$default(mapper, baseUrl, timeout, mask);
        }

        public final Retrofit createRetrofit(String baseUrl) {
            return getRetrofit(baseUrl, null);
        }

        public final Retrofit getRetrofitWithTimeout(String baseUrl, Long timeout) {
            return getRetrofit(baseUrl, timeout);
        }

        public final String mapError(Throwable e, Context context) {
            return getErrorMessage(e, context);
        }

        public final Throwable getErrorThrowable(Throwable e, Context context) {
            return buildError(e, context);
        }
    }

    public static final class Companion extends ErrorMapper {
    }
}
