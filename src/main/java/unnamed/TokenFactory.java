/*
 * Initializes the request's generator with its parameters, then generates one key pair.
 * Initialization changes the generator's state, so later uses of the same generator keep these
 * parameters.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;

public final class TokenFactory {
    /** Parameters the generator rejects fail with InvalidAlgorithmParameterException. */
    public static KeyPair create(TokenRequest request) throws InvalidAlgorithmParameterException {
        request.generator.initialize(request.parameters);
        return request.generator.generateKeyPair();
    }
}
