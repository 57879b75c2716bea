package androidx.preference;

import android.content.Context;

/** Stand-in for androidx.preference's EditTextPreference: holds the text the user entered. */
public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return this.text;
    }

    /**
     * Only stores the text; the real setter also persists it and notifies listeners.
     */
    public void setText(String text) {
        this.text = text;
    }
}
