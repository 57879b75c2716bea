package io.flutter.plugins.sharedpreferences;

/** Stand-in for the shared_preferences plugin's list lookup result types. */
public enum StringListLookupResultType {
    PLATFORM_ENCODED,
    JSON_ENCODED,
    UNEXPECTED_STRING
}
