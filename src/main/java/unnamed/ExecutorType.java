package unnamed;

/** Qualifies the executor that components share. */
public @interface ExecutorType {
}
