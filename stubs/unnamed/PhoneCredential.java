package unnamed;

/** Stand-in for the Auth SDK's phone credential. */
public final class PhoneCredential {
    public final String verificationId;
    public final String smsCode;

    /**
     * Drops phoneNumber, temporaryProof and autoCreate, which the Auth SDK's phone credential
     * keeps.
     */
    public PhoneCredential(String verificationId, String smsCode, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
