package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Base of the syntax tree: it is bound to a scope once, executed once through run(), then may be
 * simplified or written as source.
 */
abstract class AbstractNode
{

    public abstract AbstractNode copy();

    public void setScope(final CodeScope parent)
            throws DuplicateTypeException, DuplicateDeclarationException
    {
        assert AssertUtil.check(parent != null);
        // The scope may only be set once, or set again to the same value; rebinding to another
        // scope breaks this assertion.
        assert AssertUtil.check(parent == scope || scope == null);
        scope = parent;
    }

    protected abstract void execute() throws LocatedException;

    /**
     * Executes the node once; further calls return immediately.
     */
    public final void run() throws LocatedException
    {
        assert AssertUtil.check(isReady());

        if (done)
        {
            return;
        }

        assert AssertUtil.check(!running);
        assert AssertUtil.check(!done);
        running = true;

        execute();

        assert AssertUtil.check(running);
        assert AssertUtil.check(!done);
        assert AssertUtil.check(isConsistent());

        running = false;
        done = true;
    }

    protected boolean isConsistent()
    {
        return true;
    }

    boolean requiresScope()
    {
        return true;
    }

    public CodeScope getScope()
    {
        return scope;
    }

    boolean isScopeSet()
    {
        return scope != null;
    }

    /**
     * Nodes that do not need a scope are always ready.
     */
    final boolean isReady()
    {
        return requiresScope() ? isScopeSet() : true;
    }

    /**
     * Simplifies a node during simplification pipeline. Returns a new node maybe 'this'. The node must be done
     * before calling simplify.
     * <p>
     * The default implementation returns 'this'.
     *
     * @return Simplified node.
     * @throws LocatedException Thrown if there is an error during simplification.
     */
    AbstractNode simplify() throws LocatedException
    {
        assert AssertUtil.check(isDone());
        return this;
    }

    /**
     * A call with no side effects only if simplify() itself has none; subclasses may change fields
     * while simplifying.
     */
    final boolean isSimplified() throws LocatedException
    {
        return (this == simplify());
    }

    /** The names under which subclasses also override copy() and simplify(). */
    public AbstractNode copyNode()
    {
        return copy();
    }

    AbstractNode resolveNode() throws LocatedException
    {
        return simplify();
    }

    AbstractNode simplifyNode() throws LocatedException
    {
        return simplify();
    }

    AbstractNode resolveNodeCopy() throws LocatedException
    {
        return simplify();
    }

    public abstract void write(final CodeWriter out) throws IOException;

    public final String toSource()
    {
        try
        {
            final StringWriter out = new StringWriter();
            write(new CodeWriter(out));
            return out.toString();
        }
        catch (IOException e)
        {
            // A StringWriter does not throw IOException itself, so this is reached only if write()
            // throws one.
            throw new IllegalStateException("out of memory");
        }
    }

    public void setLocation(final SourceLocation location)
    {
        this.location = location;
    }

    public void setLocation(final int line, final int column)
    {
        this.location = new SourceLocation(line, column);
    }

    public final SourceLocation getLocation()
    {
        return location;
    }

    SourceLocation location = new SourceLocation(0, 0);

    /**
     * The scope must be set before calling this method.
     *
     * @return The owner of the scope.
     */
    final ComponentBuilder resolveScope()
    {
        assert AssertUtil.check(scope != null);
        return scope.getExitHandler();
    }

    /**
     * Used to check if the declaration is done.
     * @return True if run() has already been run.
     */
    final boolean isDone()
    {
        return done;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private CodeScope scope = null;
    private boolean done = false;
    private boolean running = false;
}
