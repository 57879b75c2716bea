package unnamed;

/**
 * Stands in for kotlin.Result's boxing: Kotlin compiles box-impl and constructor-impl under names
 * Java cannot call, and shadowing kotlin.Result would break the real coroutine code.
 */
public final class Result {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    /**
     * Lacks kotlin.Result.Failure's equals and hashCode, so two failures compare by identity.
     */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
