/*
 * Signs the payload once, in the constructor, and keeps the payload, signature and key name
 * together. A key the platform cannot sign with fails at construction.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

/** A payload with its SHA-256 signature by the key, and the name of that key. */
public final class SignedPayload {
    public final byte[] payload;
    public final byte[] signature;
    public final Object keyId;

    public SignedPayload(PrivateKey key, byte[] payload, Object keyId) {
        this.payload = payload;
        this.keyId = keyId;
        try {
            String algorithm = key.getAlgorithm();
            // The JCA name for EC signing is SHA256withECDSA, so EC is renamed. Other algorithms
            // are appended as they are, so RSA gives SHA256withRSA.
            Signature signer = Signature.getInstance("SHA256with" + ("EC".equals(algorithm) ? "ECDSA" : algorithm));
            signer.initSign(key);
            signer.update(payload);
            this.signature = signer.sign();
        } catch (GeneralSecurityException e) {
            // Checked security errors, such as an unknown algorithm or an unusable key, become an
            // unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
