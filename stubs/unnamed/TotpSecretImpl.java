package unnamed;

/** Stand-in for the Auth SDK's TOTP secret. */
public final class TotpSecretImpl {
    public final String secretKey;
    public final long interval;
    public final long codeLength;
    public final String algorithm;
    public final long deadline;

    public TotpSecretImpl(String secretKey, long interval, long codeLength, String algorithm, long deadline) {
        this.secretKey = secretKey;
        this.interval = interval;
        this.codeLength = codeLength;
        this.algorithm = algorithm;
        this.deadline = deadline;
    }
}
