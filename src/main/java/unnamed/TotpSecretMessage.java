/*
 * Immutable TOTP parameters handed back in a reply. In the tests, a secret built with KEY, 30, 6,
 * SHA1 and 99 arrives with interval 30 and deadline 99.
 */
package unnamed;

public final class TotpSecretMessage {
    public final long interval;
    public final long codeLength;
    public final long deadline;
    public final String algorithm;
    public final String secretKey;

    public TotpSecretMessage(long interval, long codeLength, long deadline, String algorithm, String secretKey) {
        this.interval = interval;
        this.codeLength = codeLength;
        this.deadline = deadline;
        this.algorithm = algorithm;
        this.secretKey = secretKey;
    }
}
