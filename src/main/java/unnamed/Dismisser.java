package unnamed;

/** Marks a class whose instances dismiss what they were given. */
public interface Dismisser {
}
