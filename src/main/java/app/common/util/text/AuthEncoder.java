package app.common.util.text;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Header values of the wallet requests: Base64 of "user:password" and of a single value. */
public class AuthEncoder {

    public static String encodeCredentials(String user, String password) {
        return encode(user + ":" + password);
    }

    public static String encode(String value) {
        return Base64.encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
