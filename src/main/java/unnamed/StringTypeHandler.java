/*
 * Makes named expressions that read a string value from an evaluation context by name.
 */
package unnamed;

/**
 * Reads string values of the input.
 */
public class StringTypeHandler extends TypeHandler {
    @Override
    public Class getType() {
        return String.class;
    }

    @Override
    public NamedExpression create(final String name) {
        return new NamedExpression(name, String.class) {
            @Override
            public Class getType() {
                return String.class;
            }

            @Override
            public Object evaluate(final Object context) {
                // The cast throws ClassCastException when the stored value is not a String, while
                // a null value passes through.
                return (String) read(context, name);
            }
        };
    }
}
