package unnamed;

/** Stand-in for the Auth SDK's TOTP second factor. */
public final class TotpAssertion extends MfaAssertion {
    public final String enrollmentId;
    public final String oneTimePassword;

    public TotpAssertion(String enrollmentId, String oneTimePassword) {
        this.enrollmentId = enrollmentId;
        this.oneTimePassword = oneTimePassword;
    }
}
