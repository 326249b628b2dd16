/*
 * Copies each request with a platform header set to android and passes the copy down the chain.
 */
package app.auth;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PlatformHeaderInterceptor implements Function1<Interceptor.Chain, Response> {
    @Override
    public Response invoke(Interceptor.Chain chain) {
        try {
            return chain.proceed(chain.request().newBuilder().addHeader("platform", "android").build());
        } catch (IOException e) {
            // rethrow never returns, so this throw only satisfies the compiler, and OkHttp
            // receives the original IOException.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged through an interface that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
