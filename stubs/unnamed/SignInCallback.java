package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for the Auth SDK's sign-in callback: makes the user the current one. */
public final class SignInCallback {
    public final FirebaseAuth auth;
    public final int kind;

    public SignInCallback(FirebaseAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }

    public void onSignedIn(AuthUser user) {
        this.auth.currentUser = user;
    }
}
