package unnamed;

/** A value case that no branch knows. */
public final class UnknownValueException extends RuntimeException {
}
