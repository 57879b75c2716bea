package io.flutter.plugins.sharedpreferences;

/** Stand-in for the shared_preferences plugin's options: the file to read, or null for the default. */
public final class SharedPreferencesPigeonOptions {
    public final String fileName;

    public SharedPreferencesPigeonOptions(String fileName) {
        this.fileName = fileName;
    }
}
