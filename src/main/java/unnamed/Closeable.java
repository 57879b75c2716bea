package unnamed;

/** Marks a class whose instances hold something to close. */
public interface Closeable {
}
