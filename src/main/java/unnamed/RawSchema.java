/*
 * An immutable holder whose three references are set once. The objects array is stored as given,
 * so its contents stay shared with the caller.
 */
package unnamed;

/** A message's schema as the generated code gives it: its default instance, info and objects. */
public final class RawSchema {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawSchema(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
