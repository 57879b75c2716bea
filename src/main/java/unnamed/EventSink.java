/*
 * Receives profile events, session events and text payloads, each through its own method.
 */
package unnamed;

/** Where a listener forwards what it hears, handed in by the caller. */
public interface EventSink {
    void handleProfileEvent(ProfileEvent event);

    void handleSessionEvent(SessionEvent event);

    void handleText(TextPayloads text);
}
