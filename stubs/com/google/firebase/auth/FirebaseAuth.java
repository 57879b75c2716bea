package com.google.firebase.auth;

import java.util.HashMap;

import unnamed.AuthApi;
import unnamed.AuthApp;
import unnamed.AuthUser;

/**
 * Stand-in for Firebase Auth, one per app: the app, the server API (itself a stand-in) and the
 * tenant id.
 */
public class FirebaseAuth {
    private static final HashMap<AuthApp, FirebaseAuth> instances = new HashMap<>();
    public final AuthApp app;
    public final AuthApi api = new AuthApi();
    public String tenantId;
    public AuthUser currentUser;

    private FirebaseAuth(AuthApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance(AuthApp app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }
}
