/*
 * Immutable holder of two untyped values.
 */
package unnamed;

class ValuePair2 {
    final Object first;
    final Object second;

    public ValuePair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A single value is stored as second, and first stays null.
     */
    public ValuePair2(Object value) {
        this.first = null;
        this.second = value;
    }
}
