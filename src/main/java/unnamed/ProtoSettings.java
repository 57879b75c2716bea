/*
 * Holds one int value as a lite message type. The static block creates the shared default instance
 * and registers it with LiteMessage. dynamicMethod answers numbered requests from the base class
 * with a schema, a fresh instance, a builder or that default. setValue writes the field directly
 * on whichever instance it is given.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int value_;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        LiteMessage.registerDefault(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ProtoSettings protoSettings, int value) {
        protoSettings.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one before matching, so i = 3 selects case 2 and
        // yields a RawSchema; i = 1, i = 2 and any unmatched value return null.
        switch (i - 1) {
            case 1:
                return null;
            case 2:
                return new RawSchema(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value_;
    }
}
