/*
 * Abstract expression element bound to a ClipEditActions target and to an editor. Attaching runs
 * onAttach for a target that is set; detaching runs onDetach and drops the target before the
 * superclass detaches. The evaluator is built lazily, cached until invalidated, and given a
 * "selector" reference to the editor's descriptor. The owner-like accessors all return
 * createOwner(). The editor-like accessors all return getEditor(), which throws unless a subclass
 * overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class SelectorExpression
        extends ExpressionElement
        implements Evaluatable
{
    @Override
    public com.drarovan.ramona.core.Context2 context()
    {
        return createOwner();
    }

    protected final void setTarget(ClipEditActions target)
    {
        assert Assertions2.isCodeGenEnabled(target != null);
        this.target = target;
    }

    @Override
    public void attach()
    {
        // The superclass attach runs before onAttach. Detach mirrors this in reverse: the hook
        // runs first, then super.detach.
        super.attach();
        if (target != null)
            onAttach(target);
    }

    @Override
    public void detach()
    {
        assert Assertions2.isCodeGenEnabled(!isLocked());
        if (target != null)
        {
            onDetach(target);
            // The target is cleared, so a later attach skips onAttach until setTarget supplies a
            // target again.
            target = null;
        }
        super.detach();
    }

    public abstract SelectorOwner createOwner();

    public SelectorWidget getEditor()
    {
        // The base version throws. A subclass that has an editor must override it, or
        // createSelector and every editor accessor fails.
        throw new IllegalStateException();
    }

    protected void onAttach(ClipEditActions target)
    {
        assert target != null;
    }

    protected void onDetach(ClipEditActions target)
    {
        assert target != null;
    }

    public ClipEditActions getTarget()
    {
        return target;
    }

    @Override
    protected void populateEvaluator(final com.drarovan.ramona.expression.eval.Evaluator eval)
    {
        super.populateEvaluator(eval);
        // createSelector asserts that an editor exists, so populating fails for elements without
        // one.
        eval.define("selector", createSelector());
    }

    public com.drarovan.ramona.core.Reference createSelector()
    {
        assert Assertions2.isCodeGenEnabled(hasEditor());
        return new com.drarovan.ramona.core.Reference(this, getEditor().descriptor());
    }

    @Override
    protected void invalidateEvaluator()
    {
        assert isDependent();
        super.invalidateEvaluator();
        // Dropping the cache makes the next getEvaluator call build a fresh evaluator through
        // createEvaluator.
        cachedEvaluator = null;
    }

    @Override
    public boolean isDependent()
    {
        return true;
    }

    @Override
    public com.drarovan.ramona.expression.eval.Evaluator getEvaluator()
    {
        assert isOwned();
        assert isDependent();
        if (cachedEvaluator == null)
            cachedEvaluator = createEvaluator();
        return cachedEvaluator;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
        // A target must be set only when requiresTarget() is true; otherwise the check passes.
        assert Assertions2.isCodeGenEnabled(requiresTarget()? (getTarget() != null) : true);
    }

    @Override
    public WidgetType editorNode()
    {
        return getEditor();
    }

    @Override
    public Device2 device()
    {
        return getEditor();
    }

    @Override
    public EditorPart editorPart()
    {
        return getEditor();
    }

    @Override
    public Clip2 clip()
    {
        return getEditor();
    }

    @Override
    public PeerInput peerInput()
    {
        return getEditor();
    }

    @Override
    public OwnerPart ownerPart()
    {
        return createOwner();
    }

    @Override
    public EditorDelegate editorDelegate()
    {
        return createOwner();
    }

    @Override
    public com.drarovan.ramona.core.Group group()
    {
        return createOwner();
    }

    @Override
    public SelectorOwner ownerExpression()
    {
        return createOwner();
    }

    @Override
    public Component component()
    {
        return createOwner();
    }

    @Override
    public EditorBase editorBase()
    {
        return getEditor();
    }

    @Override
    public Object clone()
    {
        return createOwner();
    }

    protected SelectorExpression()
    {
        super();
    }

    protected ClipEditActions target;

    private com.drarovan.ramona.expression.eval.Evaluator cachedEvaluator;
}
