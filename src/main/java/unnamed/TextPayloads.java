/*
 * Immutable text that can only be built through of, because the constructor is private.
 */
package unnamed;

/** Text handed on to an event sink. */
public final class TextPayloads {
    public final String text;

    private TextPayloads(String text) {
        this.text = text;
    }

    public static TextPayloads of(String text) {
        return new TextPayloads(text);
    }
}
