package unnamed;

/** The menu that the host hands to the action callbacks. */
public interface MenuHolder {
}
