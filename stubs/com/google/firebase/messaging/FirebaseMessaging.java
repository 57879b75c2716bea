package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging: {@code autoInit.isEnabled()} tells whether auto-init is on,
 * and {@code startSyncIfNecessary()} counts the token syncs it was asked for.
 */
public class FirebaseMessaging {
    public final AutoInit autoInit = new AutoInit();
    public int syncs;

    /**
     * Counts every call, whereas the real method syncs only when the token needs refreshing.
     */
    public void startSyncIfNecessary() {
        this.syncs++;
    }

    public static final class AutoInit {
        public boolean enabled;

        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
