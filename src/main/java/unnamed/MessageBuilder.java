/*
 * Builds a message by changing a fresh instance. build() hands that instance out, and copyOnWrite
 * copies it before any later change.
 */
package unnamed;

public class MessageBuilder {
    public LiteMessage instance;
    private boolean built;

    public MessageBuilder(LiteMessage defaultInstance) {
        // dynamicMethod(4) gives a new empty instance, so this builder never changes the shared
        // default.
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(4);
    }

    /** Before a change: copies the instance if build() has already handed it out. */
    public final void copyOnWrite() {
        if (this.built) {
            this.instance = this.instance.copy();
            this.built = false;
        }
    }

    public final LiteMessage build() {
        this.built = true;
        return this.instance;
    }
}
