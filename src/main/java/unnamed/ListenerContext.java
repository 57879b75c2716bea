package unnamed;

/** The owner a listener is made for, handed in by the caller. */
public interface ListenerContext {
}
