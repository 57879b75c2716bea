/*
 * Supplies an elapsed-realtime reading as a long.
 */
package unnamed;

public interface Tagged {
    long elapsedRealtime();
}
