package unnamed;

/** Told whether the framework handled a key event. */
public interface f90 {
    void a(boolean handled);
}
