/*
 * Base for expressions with precedence 0 that emit no code. Every copy, duplicate and clone
 * request goes to the single abstract copy15, so a subclass implements copying once.
 */
package unnamed;

public abstract class BaseExpression extends ExpressionNode {

    @Override
    int getPrecedence() {
        return 0;
    }

    @Override
    void emit(final LlvmWriter writer) {
        // do nothing
    }

    public abstract BaseExpression copy15();

    @Override
    public ExpressionNode duplicate() {
        return copy15();
    }

    @Override
    public BaseStatement copyStatement() {
        return copy15();
    }

    @Override
    public AbstractNode copy() {
        return copy15();
    }

    @Override
    public Object clone() {
        return copy15();
    }

}
