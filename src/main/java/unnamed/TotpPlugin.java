/*
 * A shared static map; the tests find a TotpSecretImpl here under its secret key.
 */
package unnamed;

import java.util.HashMap;

/** TOTP secrets by their secret key, kept for the calls that follow. */
public final class TotpPlugin {
    public static final HashMap secrets = new HashMap();
}
