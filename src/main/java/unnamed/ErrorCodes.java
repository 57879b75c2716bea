/*
 * Maps an error number to the code and message strings reported to the caller.
 */
package unnamed;

/** The geolocator plugin's error codes and messages. */
public final class ErrorCodes {
    public static final int LOCATION_SERVICES_DISABLED = 3;

    /**
     * Only 3 has its own code; every other number, including 0 and negatives, gives UNKNOWN_ERROR.
     */
    public static String code(int error) {
        return error == LOCATION_SERVICES_DISABLED ? "LOCATION_SERVICES_DISABLED" : "UNKNOWN_ERROR";
    }

    public static String message(int error) {
        return error == LOCATION_SERVICES_DISABLED ? "Location services are disabled." : "An unknown error occurred.";
    }
}
