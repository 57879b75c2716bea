package unnamed;

/** Stand-in for the Auth SDK's phone second factor. */
public final class PhoneAssertion extends MfaAssertion {
    public final PhoneCredential credential;

    public PhoneAssertion(PhoneCredential credential) {
        this.credential = credential;
    }
}
