package io.flutter.plugins.sharedpreferences;

/** Stand-in for the shared_preferences plugin's list lookup result. */
public final class StringListResult {
    public final String jsonEncodedValue;
    public final StringListLookupResultType type;

    public StringListResult(String jsonEncodedValue, StringListLookupResultType type) {
        this.jsonEncodedValue = jsonEncodedValue;
        this.type = type;
    }
}
