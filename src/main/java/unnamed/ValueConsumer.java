/*
 * A one-method callback that takes a single value, so lambdas fit it.
 */
package unnamed;

public interface ValueConsumer {
    void invoke(Object value);
}
