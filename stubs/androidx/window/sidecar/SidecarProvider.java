package androidx.window.sidecar;

import android.content.Context;

/**
 * Stand-in for the device's sidecar provider. A device has a sidecar only when {@code apiVersion}
 * is set (by a test or the example); otherwise it answers as a device without one.
 */
public final class SidecarProvider {
    public static String apiVersion;
    public static SidecarInterface sidecar;

    public static String getApiVersion() {
        if (apiVersion == null) {
            throw new UnsupportedOperationException("This device has no window sidecar");
        }
        return apiVersion;
    }

    public static SidecarInterface getSidecarImpl(Context context) {
        return sidecar;
    }
}
