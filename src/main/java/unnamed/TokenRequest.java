/*
 * Pairs a KeyPairGenerator with the spec that TokenFactory.create initializes it with; its own key
 * is null. The tests use an EC generator with curve secp256r1.
 */
package unnamed;

import java.security.KeyPairGenerator;
import java.security.spec.AlgorithmParameterSpec;

/** Asks for a key pair from the generator, made with the given parameters. */
public final class TokenRequest extends RequestContext {
    public final KeyPairGenerator generator;
    public final AlgorithmParameterSpec parameters;

    public TokenRequest(KeyPairGenerator generator, AlgorithmParameterSpec parameters) {
        super(null);
        this.generator = generator;
        this.parameters = parameters;
    }
}
