package androidx.preference;

import android.content.Context;

/** Stand-in for androidx.preference's Preference: only the context it was made with ({@code a}). */
public class Preference {
    public final Context a;

    public Preference(Context context) {
        this.a = context;
    }
}
