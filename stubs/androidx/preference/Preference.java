package androidx.preference;

import android.content.Context;

/** Stand-in for androidx.preference's Preference: only the context it was made with. */
public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
