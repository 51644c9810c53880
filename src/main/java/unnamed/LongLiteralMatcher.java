/*
 * Matches by a fixed long literal: for any requested type it yields a DoubleConstant holding that
 * value and type.
 */
package unnamed;

/**
 * Long number literal matcher.
 */
public class LongLiteralMatcher extends ClassMatcherBase {

    /**
     * Constructor.
     */
    public LongLiteralMatcher(long value) {
        this.value = value;
    }

    @Override
    protected Expression toExpression(Class type) {
        return new DoubleConstant(value, type);
    }

    private final long value;
}
