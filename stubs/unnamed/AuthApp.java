package unnamed;

import java.util.HashMap;

/** Stand-in for the Firebase app that Auth works for: one per name. */
public final class AuthApp {
    private static final HashMap<String, AuthApp> apps = new HashMap<>();
    public final String name;

    private AuthApp(String name) {
        this.name = name;
    }

    public static synchronized AuthApp getInstance(String name) {
        return apps.computeIfAbsent(name, AuthApp::new);
    }
}
