package unnamed;

/**
 * An argument given as the code of a class of inputs; it matches as that number.
 */
public class ClassRule extends ClassMatcherBase {
    private final long code;

    public ClassRule(final long code) {
        this.code = code;
    }

    @Override
    protected Expression toExpression(final Class type) {
        return new DoubleConstant(code, type);
    }
}
