/*
 * A PluginException with a code and a message, whose details are always null.
 */
package unnamed;

public final class ChannelError extends PluginException {
    public ChannelError(String code, String message) {
        super(code, message, null);
    }
}
