/*
 * Model item that exposes a value source together with its name.
 */
package unnamed;

public interface NamedValueSource2 extends ModelItem {
    ValueSource getSource();

    String getName();
}
