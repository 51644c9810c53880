package unnamed;

/**
 * The type of value type objects, the target type of the "value_type" relationships.
 */
public final class ValueTypes {

    public static final ValueTypes DEFAULT = new ValueTypes();

    /** The same singleton, under the name the generated actions use. */
    public static final ValueTypes instance = DEFAULT;

    private ValueTypes() {
    }

    /** What the type says about its values: itself. */
    public ValueTypes getTypeInfo() {
        return this;
    }

    @Override
    public String toString() {
        return "value_type";
    }
}
