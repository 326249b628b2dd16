/*
 * Runs the app's ApiClient against an in-process HTTP server that answers by path suffix: plain
 * success JSON, a 422 with field errors, a 400 with both errors and msg, a 401, or a three-second
 * delay. startServer publishes the server's URL in the "shop.base.url" system property, and the
 * tests then reach it while passing SHOP_URL, so they rely on the client reading that property.
 * resetClient drops the cached Retrofit before each test so every client is built fresh. The
 * handler logs each request's "platform" header, which lets tests count requests and check the
 * header.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.repository.RepositoryInterface;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** The shared Retrofit client of ErrorMapper against a local server, and its error messages. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {
    private static final String SHOP_URL = "https://www.shop.example/api/";
    /**
     * CopyOnWriteArrayList because the handler adds from the server's pool threads while the test
     * thread reads and clears the list.
     */
    private static final List<String> platformHeaders = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String previousShopUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the chosen one is read back through
        // server.getAddress() when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/", exchange -> {
            // String.valueOf turns a missing header into "null", which fails the "android"
            // comparison instead of throwing inside the handler.
            platformHeaders.add(String.valueOf(exchange.getRequestHeaders().getFirst("platform")));
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body = "{\"success\":true}";
            // Example: a request for .../api/errors gets 422 with two field messages; any path
            // matching no suffix keeps the 200 {"success":true} reply.
            if (path.endsWith("/errors")) {
                status = 422;
                body = "{\"errors\":{\"email\":\"Email is taken\",\"name\":\"Name is required\"}}";
            } else if (path.endsWith("/msg")) {
                status = 400;
                body = "{\"errors\":{\"code\":\"hidden\"},\"msg\":\"Coupon has expired\"}";
            } else if (path.endsWith("/expired")) {
                status = 401;
                body = "{\"msg\":\"Unauthorized\"}";
            } else if (path.endsWith("/slow")) {
                try {
                    // Three seconds outlasts the one-second timeout in
                    // timeoutGivesTheNetworkMessage, so the client gives up first; writing the
                    // body afterwards may then fail, and the catch below swallows that.
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, so the declared length matches what is written
            // even for non-ASCII text.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            } catch (Exception ignored) {
            }
        });
        server.start();
        // The previous value is kept so stopServer can restore it, or clear the property if there
        // was none.
        previousShopUrl = System.getProperty("shop.base.url");
        System.setProperty("shop.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        if (previousShopUrl == null) System.clearProperty("shop.base.url");
        else System.setProperty("shop.base.url", previousShopUrl);
        // Dropped so no cached client pointing at the stopped server outlives this class.
        ApiClient.retrofitInstance = null;
        server.stop(0);
    }

    @Before
    public void resetClient() {
        // The header log is cleared too, so counts such as the 2 in the first test cover only that
        // test's requests.
        ApiClient.retrofitInstance = null;
        platformHeaders.clear();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static Throwable errorOf(Retrofit retrofit, String path) throws InterruptedException {
        // The path argument ends up in the request path, so the suffix passed here picks the
        // server's reply.
        Single<JsonObject> call = retrofit.create(RepositoryInterface.CartProductWebService.class).fetchLuckDrawData(path);
        TestObserver<JsonObject> observer = call.test();
        // Waits at most 15 seconds; requiring exactly one error makes an unexpected success fail
        // the test.
        assertTrue(observer.awaitTerminalEvent(15, TimeUnit.SECONDS));
        assertEquals(1, observer.errors().size());
        return observer.errors().get(0);
    }

    private static Retrofit sharedClient() {
        return ApiClient.Companion.getRetrofit$default(ApiClient.Companion, SHOP_URL, null, 2);
    }

    @Test
    public void requestsReachTheConfiguredServerWithThePlatformHeader() throws Exception {
        TestObserver<JsonObject> ok = sharedClient().create(RepositoryInterface.CartProductWebService.class)
                .fetchLuckDrawData("lucky-draw-product/trending").test();
        assertTrue(ok.awaitTerminalEvent(15, TimeUnit.SECONDS));
        ok.assertNoErrors();
        assertTrue(ok.values().get(0).get("success").getAsBoolean());
        // One request through the shared client and one through getClient both reach this server,
        // so exactly two headers are logged, each of them "android".
        errorOf(ApiClient.getClient(SHOP_URL), "msg");
        assertEquals(2, platformHeaders.size());
        for (String platform : platformHeaders) {
            assertEquals("android", platform);
        }
    }

    @Test
    public void errorBodiesBecomeMessages() throws Exception {
        String expected = context().getString(R.string.task_completion_failed_msg_check_following_things)
                + "\n \n\u2022 Email is taken \n\u2022 Name is required \n";
        Throwable errors = errorOf(sharedClient(), "errors");
        assertEquals(expected, ApiClient.Companion.mapError(errors, context()));

        // msg is read after errors, so it wins
        Throwable msg = errorOf(sharedClient(), "msg");
        assertEquals("Coupon has expired", ApiClient.errorMapper.getErrorMessage(msg, context()));
        // the error body can be read once, so each reading takes its own request
        Throwable built = ApiClient.Companion.getErrorThrowable(errorOf(sharedClient(), "msg"), context());
        assertEquals("Coupon has expired", built.getMessage());
    }

    @Test
    public void sessionExpiredStatusGivesTheSessionMessageWithTheStatusAsCause() throws Exception {
        Throwable expired = errorOf(sharedClient(), "expired");
        // A 401 becomes the session-expired text, and the status code travels as the message of
        // the cause.
        Throwable built = ApiClient.companion.buildError(expired, context());
        assertEquals(context().getString(R.string.session_expired_msg), built.getMessage());
        assertEquals(AppConstants.SESSION_EXPIRED_CODE, built.getCause().getMessage());
    }

    @Test
    public void timeoutGivesTheNetworkMessage() throws Exception {
        // mask 0: the given one-second timeout is used instead of the 7-second default
        Retrofit quick = ApiClient.ErrorMapper.createRetrofit(ApiClient.errorMapper, SHOP_URL, 1L, 0);
        Throwable timeout = errorOf(quick, "slow");
        // The timeout arrives as the raw SocketTimeoutException, and both getErrorMessage and
        // buildError map it to the network message.
        assertTrue(timeout instanceof SocketTimeoutException);
        String network = context().getString(R.string.networkproblem_message);
        assertEquals(network, ApiClient.Companion.getErrorMessage(timeout, context()));
        assertEquals(network, ApiClient.Companion.buildError(timeout, context()).getMessage());
        // Shows the slow request did reach the server before the client timed out.
        assertFalse(platformHeaders.isEmpty());
    }
}
