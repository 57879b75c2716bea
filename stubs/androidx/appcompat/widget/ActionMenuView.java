package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for appcompat's ActionMenuView: a plain LinearLayout. */
public class ActionMenuView extends LinearLayout {
    /**
     * Has no menu support, unlike appcompat's, which extends LinearLayoutCompat.
     */
    public ActionMenuView(Context context) {
        super(context);
    }
}
