/*
 * Supplies the summary text for a preference, worked out from that preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface Suggestor {
    CharSequence getSummary(Preference preference);
}
