/*
 * Supplies a double value on demand through its one method.
 */
package unnamed;

public interface DoubleProvider {

    double getValue();
}
