/*
 * Picks the SharedPreferences file for a call from the options' file name, using the context and
 * codec given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

/** Where the shared_preferences plugin reads: the app's shared preferences files. */
public final class PreferencesBackend {
    public final Context context;
    public final ValueCodec codec;

    public PreferencesBackend(Context context, ValueCodec codec) {
        this.context = context;
        this.codec = codec;
    }

    /** The default preferences when the options name no file, else that file. */
    public SharedPreferences getPreferences(SharedPreferencesPigeonOptions options) {
        if (options.fileName == null) {
            // A null file name selects the app's default preferences file; any other name opens
            // the file with that name.
            return PreferenceManager.getDefaultSharedPreferences(this.context);
        }
        // MODE_PRIVATE limits the file to this app's own user id.
        return this.context.getSharedPreferences(options.fileName, Context.MODE_PRIVATE);
    }
}
