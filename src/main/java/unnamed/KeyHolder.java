/*
 * Keeps one private key in a final field and returns the same reference each time.
 */
package unnamed;

import java.security.PrivateKey;

public final class KeyHolder {
    private final PrivateKey key;

    public KeyHolder(PrivateKey key) {
        this.key = key;
    }

    public PrivateKey getKey() {
        return this.key;
    }
}
