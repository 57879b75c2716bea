package unnamed;

/** Stand-in for the Auth SDK's multi-factor session. */
public final class MfaSession {
    public final String pendingCredential;

    public MfaSession(String pendingCredential) {
        this.pendingCredential = pendingCredential;
    }
}
