/*
 * One callback that takes the message of a handled key event as an untyped value.
 */
package unnamed;

public interface MessageReceiver {
    void onKeyEventHandled(Object message);
}
