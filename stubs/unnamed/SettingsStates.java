package unnamed;

/** Stand-in for Play services' location settings states. */
public final class SettingsStates {
    public final boolean gpsUsable;
    public final boolean networkUsable;

    public SettingsStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }
}
