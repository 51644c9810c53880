/*
 * Checks expression nodes built from constants: numeric equality, boolean and/or, a pair of type
 * matchers turned into one boolean expression, and conversion to a predicate. The constant cases
 * pass a plain string as the evaluation context. The matcher case passes a map from matcher names
 * to booleans.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class ExpressionTest
{
    private static final Object NODE = "node";

    private static Expression number(final long value)
    {
        // The long is widened to double, so number(3) and number(3) compare as equal doubles.
        return new DoubleConstant(value, String.class);
    }

    private static Expression bool(final boolean value)
    {
        return new BooleanConstant(value, String.class);
    }

    @Test
    void equalityComparesNumericOperands()
    {
        assertTrue(new EqualExpression(number(3), number(3)).evaluateBoolean(NODE));
        assertFalse(new EqualExpression(number(3), number(4)).evaluateBoolean(NODE));
    }

    @Test
    void andOrCombineBooleanOperands()
    {
        assertTrue(new OrExpression(bool(false), bool(true)).evaluateBoolean(NODE));
        assertFalse(new OrExpression(bool(false), bool(false)).evaluateBoolean(NODE));
        assertFalse(new AndExpression(bool(true), bool(false)).evaluateBoolean(NODE));
        assertTrue(new AndExpression(bool(true), bool(true)).evaluateBoolean(NODE));
    }

    @Test
    void andMatcherNeedsBothOperands() throws Exception
    {
        // Both operands must hold: with a mapped to true and b to false, the combined expression
        // evaluates to false.
        final Expression both = new AndMatcher(new TypeMatcher("a"), new TypeMatcher("b"))
            .getExpression(Boolean.class);

        assertFalse(both.evaluateBoolean(Map.of("a", true, "b", false)));
    }

    @Test
    void booleanExpressionServesAsAPredicate() throws Exception
    {
        // 1 equals 2 is false and the constant is true, so the OR is true and the predicate
        // accepts NODE.
        final Predicate predicate = new OrExpression(
            new EqualExpression(number(1), number(2)), bool(true)).asPredicate();

        assertTrue(predicate.test(NODE));
    }

    @Test
    void numericExpressionIsNoPredicate()
    {
        // A numeric constant has no boolean meaning, so asPredicate throws rather than returning a
        // predicate.
        assertThrows(UnsupportedInputException.class, () -> number(1).asPredicate());
    }
}
