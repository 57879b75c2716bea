/*
 * A marker subtype of ListenerEvent that a sink handles as a session event.
 */
package unnamed;

public interface SessionEvent extends ListenerEvent {
}
