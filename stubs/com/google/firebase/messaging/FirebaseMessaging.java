package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging: {@code f.e()} tells whether auto-init is on, and
 * {@code h()} counts the token syncs it was asked for.
 */
public class FirebaseMessaging {
    public final AutoInit f = new AutoInit();
    public int syncs;

    public void h() {
        this.syncs++;
    }

    public static final class AutoInit {
        public boolean enabled;

        public boolean e() {
            return this.enabled;
        }
    }
}
