/*
 * The kinds of authorize failure; AUTHORIZE_FAILURE is the only one.
 */
package unnamed;

public enum FailureType {
    AUTHORIZE_FAILURE
}
