/*
 * Holds two ClassMatcher operands in final protected fields for subclasses; it adds no matching
 * itself.
 */
package unnamed;

/**
 * A matcher combining two operand matchers.
 */
public abstract class BinaryMatcher extends ClassMatcher {
    protected final ClassMatcher left;
    protected final ClassMatcher right;

    protected BinaryMatcher(final ClassMatcher left, final ClassMatcher right) {
        this.left = left;
        this.right = right;
    }
}
