package unnamed;

/**
 * The type of value type objects, the target type of the "value_type" relationships.
 */
public final class ValueTypes {

    public static final ValueTypes DEFAULT = new ValueTypes();

    /** The same singleton, under the name the generated actions use. */
    public static final ValueTypes instance = DEFAULT;

    /** The same singleton, as the method definitions name it. */
    public static final ValueTypes INSTANCE = DEFAULT;

    private ValueTypes() {
    }

    /** What the type says about its values: itself. */
    public ValueTypes getTypeInfo() {
        return this;
    }

    /** The type the "get_value_type" method definitions return: this one. */
    public ValueTypes getType() {
        return getTypeInfo();
    }

    @Override
    public String toString() {
        return "value_type";
    }
}
