/*
 * Forwards listener callbacks to an EventSink, with kind choosing the event type: 0 sends events
 * as ProfileEvent, any other value as SessionEvent.
 */
package unnamed;

public final class ListenerAdapter implements EventListener {
    public final EventSink target;
    public final int kind;

    /**
     * The parent context is not stored.
     */
    public ListenerAdapter(ListenerContext parent, EventSink child, int variantKey) {
        this.kind = variantKey;
        this.target = child;
    }

    @Override
    public final void onEvent(ListenerEvent sourceEvent) {
        switch (this.kind) {
            case 0: {
                this.target.handleProfileEvent((ProfileEvent) sourceEvent);
                break;
            }
            default: {
                this.target.handleSessionEvent((SessionEvent) sourceEvent);
                break;
            }
        }
    }

    @Override
    public final void onText(String text) {
        // Both branches wrap the text the same way, so kind does not change text handling.
        switch (this.kind) {
            case 0:
                this.target.handleText(TextPayloads.of(text));
                break;
            default:
                this.target.handleText(TextPayloads.of(text));
                break;
        }
    }
}
