package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Stand-in for share_plus's receiver: keeps the target the user chose in {@code a}. */
public class SharePlusPendingIntent extends BroadcastReceiver {
    public static String a = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        a = chosen == null ? "" : chosen.flattenToString();
    }
}
