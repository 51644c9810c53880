/*
 * Anything that has a String name and a value type.
 */
package unnamed;

public interface Symbol {
    String getName();
    ValueType getValueType();
}
