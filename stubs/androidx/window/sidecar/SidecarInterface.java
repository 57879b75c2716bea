package androidx.window.sidecar;

/** Stand-in for the window sidecar that a device supplies. */
public interface SidecarInterface {
}
