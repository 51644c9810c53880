/*
 * Ties an optional ExpressionAwareTarget source to the box's attach and detach cycle and caches an
 * evaluation context for it. onAttach runs the superclass first and then the onSourceAttach hook;
 * onDetach runs onSourceDetach, clears the source and then detaches the superclass. getEvalContext
 * builds the context on first use and resetEvalContext drops it, and each build binds "device" to
 * a fresh reference. The remaining interface accessors return either the DeviceBoxKind singleton
 * or the view produced by toDeviceRef.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvalContext;

public abstract class AbstractDevice2 extends PaddedBox implements SourceAware
{
    protected AbstractDevice2 () { }


    /**
     * Only stores the target, which must be non-null. onSourceAttach is called from onAttach, not
     * from here.
     */
    protected final void setSource (final ExpressionAwareTarget source)
    {
        assert Assertions2.isCodeGenEnabled(source != null);

        this.source = source;
    }


    @Override
    public void onAttach ()
    {
        // The superclass attaches first, so the box is attached before the subclass hook sees the
        // source.
        super.onAttach();
        if (source != null) {
            onSourceAttach(source);
        }
    }


    @Override
    public void onDetach ()
    {
        assert Assertions2.isCodeGenEnabled(!isStale());
        if (source != null) {
            onSourceDetach(source);
            // The source is cleared after the hook. A later attach announces nothing until
            // setSource runs again.
            this.source = null;
        }

        // The superclass detaches last, after the source hook has run on a still-attached box.
        super.onDetach();
    }


    public DeviceRef toDeviceRef ()
    {
        // Casts this to DeviceRef and Context2 and has the kind singleton wrap it. Every accessor
        // below that returns an editor-side view goes through here.
        return (DeviceRef) DeviceBoxKind.instance.wrap((com.drarovan.ramona.core.Context2) (DeviceRef) this);
    }


    public DeviceBoxKind getKind ()
    {
        return DeviceBoxKind.instance;
    }


    @Override
    public com.drarovan.ramona.core.ReferenceBase getReference ()
    {
        // Each call builds a new Reference through createDeviceRef.
        return createDeviceRef();
    }


    /**
     * Default hooks only assert a non-null source. The attach and detach paths call them only when
     * a source is set.
     */
    protected void onSourceAttach (final ExpressionAwareTarget source)
    {
        assert (source != null);
    }


    protected void onSourceDetach (final ExpressionAwareTarget source)
    {
        assert (source != null);
    }


    public ExpressionAwareTarget getSource ()
    {
        return source;
    }


    public com.drarovan.ramona.core.Reference createDeviceRef ()
    {
        assert Assertions2.isCodeGenEnabled(hasOwner());
        // The reference pairs this box with its kind's id. An owner is required first.
        return new com.drarovan.ramona.core.Reference(this, getKind().getId());
    }


    @Override
    public boolean supportsEvaluation ()
    {
        return true;
    }


    /**
     * Built on first use and cached until resetEvalContext runs. It must only be requested while
     * the box is attached.
     */
    @Override
    public EvalContext getEvalContext ()
    {
        assert isAttached();
        assert supportsEvaluation();

        if (cachedEvalContext == null) {
            cachedEvalContext = createEvalContext();
        }
        return cachedEvalContext;
    }


    @Override
    protected void resetEvalContext ()
    {
        assert supportsEvaluation();

        // The superclass resets first, then the cache is cleared so the next getEvalContext call
        // runs createEvalContext again.
        super.resetEvalContext();
        cachedEvalContext = null;
    }


    @Override
    protected void populateEvalContext (final EvalContext context)
    {
        super.populateEvalContext(context);
        // Each population binds a newly created reference under "device".
        context.set("device", createDeviceRef());
    }


    @Override
    public void validate ()
            throws InvariantFailedException
    {
        super.validate();

        // An active box must have a source; an inactive one may have none.
        assert Assertions2.isCodeGenEnabled(isActive() ? getSource() != null : true);
    }


    @Override
    public PeerLayout getLayout ()
    {
        return getKind();
    }


    @Override
    public PaddedBox getBox ()
    {
        return toDeviceRef();
    }


    @Override
    public TextContext getText ()
    {
        return getKind();
    }


    @Override
    public com.drarovan.ramona.core.Context2 getContext ()
    {
        return toDeviceRef();
    }


    @Override
    public PeerStyle getStyle ()
    {
        return getKind();
    }


    @Override
    public EditorStyle getEditorStyle ()
    {
        return toDeviceRef();
    }


    @Override
    public PeerBounds getPeerBounds ()
    {
        return getKind();
    }


    @Override
    public EditorBounds getEditorBounds ()
    {
        return toDeviceRef();
    }


    @Override
    public PeerInput getInput ()
    {
        return getKind();
    }


    @Override
    public Component getComponent ()
    {
        return toDeviceRef();
    }


    @Override
    public PeerTiming getTiming ()
    {
        return getKind();
    }


    @Override
    public EditorDelegate getDelegate ()
    {
        return toDeviceRef();
    }


    @Override
    public com.drarovan.ramona.core.Group getGroup ()
    {
        return toDeviceRef();
    }


    @Override
    public KindContext getKindContext ()
    {
        return getKind();
    }


    @Override
    public Object clone ()
    {
        return toDeviceRef();
    }


    protected ExpressionAwareTarget source;

    private EvalContext cachedEvalContext;
}
