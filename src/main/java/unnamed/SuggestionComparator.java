/*
 * Compares JSON suggestions by their time field; optLong reads a missing or non-numeric time as 0.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders suggestions by their "time": mode 0 newest first, any other mode oldest first.
 */
public final class SuggestionComparator implements Comparator<JSONObject> {
    public final int mode;

    public SuggestionComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        int oldestFirst = Long.compare(first.optLong("time"), second.optLong("time"));
        // Negating the ascending result flips the order. Long.compare returns only -1, 0 or 1, so
        // negating it cannot overflow.
        return this.mode == 0 ? -oldestFirst : oldestFirst;
    }
}
