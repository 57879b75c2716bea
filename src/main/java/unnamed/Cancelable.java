/*
 * Declares three steps: making a key pair generator for an algorithm and provider, creating an
 * object from a request context, and copying a range of bytes.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface Cancelable {
    Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException;

    Object create(RequestContext request) throws InvalidAlgorithmParameterException;

    byte[] copyRange(byte[] data, int from, int count);
}
