package unnamed;

/** Holds the default result of a task continuation. */
public final class ResultHolder {
}
