/*
 * A callback that gets the scroll position, the old top and whether a limit was reached.
 */
package unnamed;

public interface Scroller {
    void onScrollLimit(int scrollY, int scrollX, int oldTop, boolean limitReached);
}
