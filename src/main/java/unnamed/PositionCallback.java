/*
 * Receives each new location, or an integer error code.
 */
package unnamed;

import android.location.Location;

public interface PositionCallback {
    void onPosition(Location location);

    void onError(int error);
}
