/*
 * Small list and set helpers that always return new collections and leave the input unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    public static ArrayList sortedCopy(List items, Comparator comparator) {
        ArrayList copy = new ArrayList(items);
        copy.sort(comparator);
        return copy;
    }

    public static List takeFirst(int count, List items) {
        // Math.min stops a large count from failing, so takeFirst(5, [a, b]) gives [a, b]; a
        // negative count throws.
        return new ArrayList(items.subList(0, Math.min(count, items.size())));
    }

    /** Keeps the order of the items. */
    public static Set toSet(Iterable items) {
        // A duplicate keeps its first position, so [b, a, b] gives {b, a}.
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
