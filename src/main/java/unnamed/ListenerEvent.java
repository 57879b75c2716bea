package unnamed;

/** An event that a listener is told of. */
public interface ListenerEvent {
}
