/*
 * Writes warnings to Android's log under the Preferences tag.
 */
package unnamed;

import android.util.Log;

public final class PreferencesLog {
    public static void warn(String message) {
        Log.w("Preferences", message);
    }
}
