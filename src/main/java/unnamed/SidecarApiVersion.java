/*
 * Parses version text into three numbers and an optional suffix, and gives null when the whole
 * text does not fit the pattern.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SidecarApiVersion {
    /**
     * matches() needs the whole string to fit. Group 4 takes everything after the first dash
     * following the patch number, including any further dashes.
     */
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.*))?");
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public SidecarApiVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }

    /** "major.minor.patch" with an optional "-description"; null for other text. */
    public static SidecarApiVersion parse(String version) {
        Matcher match = VERSION.matcher(version);
        if (!match.matches()) {
            return null;
        }
        // A missing suffix becomes the empty string, so a parsed value never has a null
        // description. For example, 0.1.0 gives 0, 1, 0 and an empty description.
        String description = match.group(4) == null ? "" : match.group(4);
        // The \d+ groups can match digits too long for an int; parseInt then throws
        // NumberFormatException instead of giving null.
        return new SidecarApiVersion(Integer.parseInt(match.group(1)), Integer.parseInt(match.group(2)), Integer.parseInt(match.group(3)), description);
    }
}
