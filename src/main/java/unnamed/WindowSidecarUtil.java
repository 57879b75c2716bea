/*
 * Gets the window sidecar for a context and reads the sidecar API version, turning a missing
 * library, an unsupported operation or an empty version string into null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class WindowSidecarUtil {
    public static SidecarInterface getSidecar(Context context) {
        // The application context is passed on instead of the given one.
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    /**
     * Returns the sidecar API version, or null when the device has no usable sidecar.
     */
    public static SidecarApiVersion getSidecarVersion() {
        try {
            String version = SidecarProvider.getApiVersion();
            // TextUtils.isEmpty covers both null and empty strings, so neither is parsed.
            if (!TextUtils.isEmpty(version)) {
                return SidecarApiVersion.parse(version);
            }
            return null;
        } catch (NoClassDefFoundError | UnsupportedOperationException unused) {
            return null;
        }
    }
}
