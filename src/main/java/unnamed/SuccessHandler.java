package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class SuccessHandler implements OnSuccessListener {
    // Selects which kind of result this listener handles
    public final int kind;

    public final FirebaseMessaging messaging;

    public SuccessHandler(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(final Object obj) {
        switch (this.kind) {
            // Kind 0 expects a MessagingSyncTask, and a different object type throws
            // ClassCastException; the task starts only when auto-init is enabled.
            case 0:
                MessagingSyncTask syncTask = (MessagingSyncTask) obj;
                if (this.messaging.autoInit.isEnabled()) {
                    syncTask.startIfNeeded();
                    return;
                }
                return;
            // Any other kind expects a SuccessPayload; a null payload is ignored, otherwise its
            // value is checked before a sync is started if necessary.
            default:
                SuccessPayload payload = (SuccessPayload) obj;
                if (payload != null) {
                    ValueChecks.check(payload.value);
                    this.messaging.startSyncIfNecessary();
                    return;
                }
                return;
        }
    }
}
