/*
 * A callback that receives the scroll deltas along with the old and new top positions.
 */
package unnamed;

public interface Scrollable {
    void onScrollProgress(int dx, int dy, int oldTop, int newTop);
}
