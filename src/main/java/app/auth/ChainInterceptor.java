/*
 * Adapts a Kotlin function to OkHttp's Interceptor: each intercept call hands the chain to block
 * and returns the response it produces.
 */
package app.auth;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainInterceptor implements Interceptor {
    public final Function1<? super Interceptor.Chain, ? extends Response> block;

    public ChainInterceptor(Function1<? super Interceptor.Chain, ? extends Response> block) {
        this.block = block;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        return this.block.invoke(chain);
    }
}
