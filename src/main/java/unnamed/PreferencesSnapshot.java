/*
 * Wraps a map of preference values. put checks the frozen flag first, so a frozen snapshot throws
 * before any change, and asMap gives a read-only view of the live map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Preference values by key, in the order they were put; a frozen snapshot takes no changes. */
public final class PreferencesSnapshot {
    private final Map values;
    private final boolean frozen;

    public PreferencesSnapshot(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    /**
     * The given map is kept as it is, not copied, so changes made to it elsewhere still show here.
     */
    public PreferencesSnapshot(Map values, boolean frozen) {
        this.values = values;
        this.frozen = frozen;
    }

    /** Fails when the snapshot is frozen. */
    public void init() {
        // The flag is fixed at construction, so a frozen snapshot rejects every put.
        if (this.frozen) {
            throw new IllegalStateException("Preferences are frozen.");
        }
    }

    public void put(PreferenceKey key, Object value) {
        init();
        this.values.put(key, value);
    }

    public Map asMap() {
        return Collections.unmodifiableMap(this.values);
    }
}
