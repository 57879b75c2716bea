package unnamed;

/** Stand-in for the Auth SDK's proof of a second factor. */
public abstract class MfaAssertion {
}
