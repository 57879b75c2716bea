/*
 * Has one method, so a lambda that takes the chosen target string fits it.
 */
package unnamed;

/** Takes the share target the user chose, handed in with the share call. */
public interface ShareCallback {
    void deliver(String result);
}
