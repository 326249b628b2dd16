/*
 * Global holder for the shared ErrorMapper and cached Retrofit instance.
 */
package app.auth;

import retrofit2.Retrofit;

public final class ApiClient {
    public static final ErrorMapper companion = new ErrorMapper(null);
    public static Retrofit retrofitInstance;
}
