/*
 * A value type that names a destination by backend name, priority and extra bytes. equals and
 * hashCode compare the extras by content, so two keys with equal arrays match as map keys.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Where events go: a backend, a priority and the backend's extras. */
public final class TransportKey {
    public final String backendName;
    public final PriorityMapping priority;
    public final byte[] extras;

    /**
     * Package-private, so code outside the package goes through builder().
     */
    TransportKey(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportHelper builder() {
        return new TransportHelper();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportKey)) {
            return false;
        }
        TransportKey key = (TransportKey) other;
        // backendName.equals throws NullPointerException when this key's name is null. Priorities
        // are enum constants, so == is enough.
        return this.backendName.equals(key.backendName) && this.priority == key.priority && Arrays.equals(this.extras, key.extras);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash in step with the Arrays.equals check in equals; hashing
        // the array reference would let equal keys hash differently.
        return Objects.hash(this.backendName, this.priority, Arrays.hashCode(this.extras));
    }
}
