/*
 * Pairs a phone verification id with its SMS code, both held as final strings.
 */
package unnamed;

public final class PhoneCredentialData {
    public final String verificationId;
    public final String smsCode;

    public PhoneCredentialData(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
