/*
 * Keeps hapticEnabled in step with the system haptic feedback setting through a ContentObserver
 * built in the constructor.
 */
package app.resources4;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticSettingsWatcher {
    public final Context context;
    public final ContentObserver settingsObserver;

    public Vibrator vibrator;
    public long lastVibrateTime;
    public boolean hapticEnabled;

    public HapticSettingsWatcher(Context context) {
        this.context = context;
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                // A missing setting reads as the default 0, so only a stored 1 turns haptics on.
                hapticEnabled = Settings.System.getInt(HapticSettingsWatcher.this.context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
            }
        };
    }

}
