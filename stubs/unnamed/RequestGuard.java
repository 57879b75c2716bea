package unnamed;

/** Stand-in for the Auth SDK's check before a phone request; with no server there is nothing to check. */
public final class RequestGuard {
    public static void verify() {
    }
}
