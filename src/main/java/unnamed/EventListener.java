/*
 * Callbacks for a listener event and for the plain text it receives.
 */
package unnamed;

public interface EventListener {
    void onEvent(ListenerEvent event);

    void onText(String text);
}
