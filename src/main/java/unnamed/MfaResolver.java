/*
 * Holds the app name, the second-factor session and the signed-in user, all final and set once.
 */
package unnamed;

/** What a sign-in that needs a second factor left to resolve. */
public final class MfaResolver {
    public final String appName;
    public final MfaSession session;
    public final AuthUser user;

    public MfaResolver(String appName, MfaSession session, AuthUser user) {
        this.appName = appName;
        this.session = session;
        this.user = user;
    }
}
