package unnamed;

/** Stand-in for a request of the Auth SDK to its server. */
public abstract class ApiRequest {
    public AuthApp app;
    public SignInCallback callback;
    public AuthUser user;

    public void setApp(AuthApp app) {
        this.app = app;
    }

    /** What the server would answer. */
    abstract Object complete();
}
