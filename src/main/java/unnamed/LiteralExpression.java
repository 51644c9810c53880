/*
 * Base for literal expressions, which need no scope and prepare no code ahead of evaluation. Every
 * copy and clone method routes to the subclass's copy29(), and the scope methods are fixed so that
 * a literal never holds a scope.
 */
package unnamed;

public abstract class LiteralExpression extends BaseExpression
{
    @Override
    boolean isNegative()
    {
        // Returns true for every literal, whatever its value.
        return true;
    }

    @Override
    void emit(final LlvmWriter out)
    {
        // nothing to prepare
    }

    public abstract LiteralExpression copy29();

    @Override
    protected boolean requiresScope()
    {
        return false;
    }

    @Override
    public void setScope(final CodeScope parent)
    {
        // literals are not bound to a scope
    }

    @Override
    public CodeScope getScope()
    {
        return null;
    }

    @Override
    boolean isScopeSet()
    {
        return false;
    }

    @Override
    public BaseExpression copy15() {
        return copy29();
    }

    @Override
    public ExpressionNode duplicate() {
        return copy29();
    }

    @Override
    public BaseStatement copy2() {
        return copy29();
    }

    @Override
    public AbstractNode copy() {
        return copy29();
    }

    @Override
    public Object clone()
    {
        return copy29();
    }
}
