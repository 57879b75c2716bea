package unnamed;

/** Stand-in for Firebase Messaging's messenger RPC: the code of its last request. */
public final class MessengerRpc {
    public static int code;
}
