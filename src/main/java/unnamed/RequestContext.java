package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request with the key it works with. */
public class RequestContext {
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.*))?");
    public final Object key;

    public RequestContext(Object key) {
        this.key = key;
    }

    /** "major.minor.patch" with an optional "-description"; null for other text. */
    public static SidecarApiVersion parse(String version) {
        Matcher match = VERSION.matcher(version);
        if (!match.matches()) {
            return null;
        }
        String description = match.group(4) == null ? "" : match.group(4);
        return new SidecarApiVersion(Integer.parseInt(match.group(1)), Integer.parseInt(match.group(2)), Integer.parseInt(match.group(3)), description);
    }
}
