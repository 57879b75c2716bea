/*
 * A one-method callback given a value on success, so lambdas can implement it.
 */
package unnamed;

public interface SuccessAction {
    void invoke(Object value);
}
