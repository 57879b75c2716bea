package unnamed;

/** Stand-in for the Auth SDK's sign-in result. */
public final class AuthResultImpl {
    public final AuthUser user;

    public AuthResultImpl(AuthUser user) {
        this.user = user;
    }
}
