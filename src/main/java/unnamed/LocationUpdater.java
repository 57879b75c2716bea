/*
 * Registers itself as a GPS location listener and forwards each fix to a PositionCallback. No
 * location arrives until startUpdates has been called. Fixes are delivered through the context's
 * main executor, which means on the main thread.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

/** Asks Android's LocationManager for GPS updates and hands each location to the callback. */
public final class LocationUpdater implements LocationListener {
    public final Context context;
    public final LocationRequest settings;
    public final PositionCallback callback;

    public LocationUpdater(Context context, LocationRequest settings, PositionCallback callback) {
        this.context = context;
        this.settings = settings;
        this.callback = callback;
    }

    public void startUpdates(LocationRequest request) {
        LocationManager manager = this.context.getSystemService(LocationManager.class);
        // The call needs location permission at runtime and throws SecurityException without it.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request, this.context.getMainExecutor(), this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // This class only ever calls onPosition, never onError.
        this.callback.onPosition(location);
    }
}
