package unnamed;

/**
 * Reads int values of the input; they compare as doubles.
 */
public class IntTypeHandler extends TypeHandler {
    @Override
    public Class getType() {
        return Integer.class;
    }

    @Override
    public NamedExpression create(final String name) {
        return new DoubleExpression(name, Integer.class) {
            @Override
            public Double evaluateDouble3(final Object context) {
                return ((Number) read(context, name)).doubleValue();
            }
        };
    }
}
