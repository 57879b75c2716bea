/*
 * One callback whose only data is the flag saying whether a key event was handled.
 */
package unnamed;

/** Told whether the framework handled a key event. */
public interface KeyEventResponseHandler {
    void onFrameworkResponse(boolean handled);
}
