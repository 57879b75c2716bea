/*
 * Holds an authorize failure's kind, message and details in final fields set only by the
 * constructor.
 */
package unnamed;

public final class AuthorizeFailure {
    public final FailureType type;
    public final String message;
    public final Object details;

    public AuthorizeFailure(FailureType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
