package unnamed;

/**
 * Reads double values of the input; they compare as doubles.
 */
public class DoubleTypeHandler extends TypeHandler {
    @Override
    public Class getType() {
        return Double.class;
    }

    @Override
    public NamedExpression create(final String name) {
        return new DoubleExpression(name, Double.class) {
            @Override
            public Double evaluateDouble3(final Object context) {
                return ((Number) read(context, name)).doubleValue();
            }
        };
    }
}
