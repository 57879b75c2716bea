package unnamed;

import java.util.ArrayList;

/** The strings of a repeated string field, in wire order. */
public final class StringValues extends ArrayList<String> {
}
