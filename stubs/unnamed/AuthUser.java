package unnamed;

/** Stand-in for the Auth SDK's user. */
public final class AuthUser {
    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }
}
