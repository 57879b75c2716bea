/*
 * A marker subtype of ListenerEvent with no members, so a sink can handle profile events apart
 * from other events.
 */
package unnamed;

public interface ProfileEvent extends ListenerEvent {
}
