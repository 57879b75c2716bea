package unnamed;

/**
 * Stand-in for the request that finishes a multi-factor sign-in: the user is the request's own,
 * else the one the pending credential names; the sign-in callback is told of it.
 */
public final class FinalizeMfaRequest extends ApiRequest {
    public final MfaAssertion assertion;
    public final String pendingCredential;
    public final String tenantId;

    public FinalizeMfaRequest(MfaAssertion assertion, String pendingCredential, String tenantId) {
        this.assertion = assertion;
        this.pendingCredential = pendingCredential;
        this.tenantId = tenantId;
    }

    @Override
    Object complete() {
        AuthUser signedIn = this.user != null ? this.user : new AuthUser(this.pendingCredential);
        this.callback.onSignedIn(signedIn);
        return new AuthResultImpl(signedIn);
    }
}
