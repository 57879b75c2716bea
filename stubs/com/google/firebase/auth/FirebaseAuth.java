package com.google.firebase.auth;

import java.util.HashMap;

import unnamed.AuthApi;
import unnamed.AuthApp;
import unnamed.AuthUser;

/**
 * Stand-in for Firebase Auth, one per app: {@code a} the app, {@code e} the server API (itself a
 * stand-in), {@code k} the tenant id.
 */
public class FirebaseAuth {
    private static final HashMap<AuthApp, FirebaseAuth> instances = new HashMap<>();
    public final AuthApp a;
    public final AuthApi e = new AuthApi();
    public String k;
    public AuthUser currentUser;

    private FirebaseAuth(AuthApp app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(AuthApp app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }
}
