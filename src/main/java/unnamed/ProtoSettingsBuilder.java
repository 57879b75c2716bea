/*
 * A builder over a ProtoSettings default instance; all its behavior comes from MessageBuilder.
 */
package unnamed;

public final class ProtoSettingsBuilder extends MessageBuilder {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
