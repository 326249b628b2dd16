package com.prilefen.marketplace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.database.AppDatabase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.auth.ApiClient;
import app.market.core.util.DashboardConstantsKt;
import app.ui.ProfileFragment;
import app.viewmodel.RegistrationViewModel;
import shopserver.ShopServer;

/**
 * What the job tests share: the stand-in shop server in-process, the app pointed at it, the sign-in SDKs
 * initialised as a device's start-up providers would, fresh singletons per test, and ways to wait for the
 * server's answers and read the screen.
 */
public abstract class JobTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.base.url", server.baseUrl());
        System.setProperty("wallet.base.url", server.walletUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshApp() throws Exception {
        Application app = app();
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
        ApiClient.retrofitInstance = null;
        AppDatabase.instance = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's own login call, as the login page does. */
    protected static void signIn(String email, String password) {
        new RegistrationViewModel(app()).login(email, password, "", "");
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getString("auth", null), "login");
    }

    /** Idles the main looper until the value is there (not null, not false): answers arrive on Rx's threads. */
    protected static <T> T waitFor(Supplier<T> value, String what) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain for " + what);
    }

    /** The activity that `from` started, of the given type, created and resumed. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the dashboard's Profile tab and hands back its fragment. */
    protected static ProfileFragment profileTab(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation))
                .setSelectedItemId(DashboardConstantsKt.NAV_PROFILE);
        return (ProfileFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The shown text view whose text contains the given text, or null. */
    protected static TextView text(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** Prints the screen's name and the texts it shows. */
    protected static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.append(" | ").append(((TextView) view).getText());
            }
        }
        System.out.println("[screen] " + activity.getClass().getSimpleName() + texts);
    }

    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
