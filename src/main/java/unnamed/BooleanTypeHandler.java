/*
 * Makes named expressions that read a Boolean value from a context under the given name.
 */
package unnamed;

/**
 * Reads boolean values of the input.
 */
public class BooleanTypeHandler extends TypeHandler {
    @Override
    public Class getType() {
        return Boolean.class;
    }

    @Override
    public NamedExpression create(final String name) {
        return new NamedExpression(name, Boolean.class) {
            @Override
            public Class getType() {
                return Boolean.class;
            }

            @Override
            public Object evaluate(final Object context) {
                // The cast throws ClassCastException when the value read is not a Boolean, and a
                // null passes through as null.
                return (Boolean) read(context, name);
            }
        };
    }
}
