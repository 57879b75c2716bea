/*
 * Claims activity results for one request code and hands the share plugin's static result string
 * to the stored callback, then drops the callback reference.
 */
package unnamed;

import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultListener implements ActivityResultHandler {
    public AtomicBoolean handled = new AtomicBoolean();
    public ShareCallback callback;

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code returns false, leaving the result for other handlers.
        if (requestCode != 22643) {
            return false;
        }
        String result = SharePlusPendingIntent.result;
        // The callback is delivered at most once
        if (this.handled.compareAndSet(false, true)) {
            ShareCallback pending = this.callback;
            if (pending != null) {
                pending.deliver(result);
                this.callback = null;
            }
        }
        // True is returned even when the callback was already delivered or absent.
        return true;
    }
}
