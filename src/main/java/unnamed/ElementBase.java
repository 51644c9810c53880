/*
 * Looks this element up in the shared ElementDescriptor instance through getSelf. Every override
 * returns either that descriptor or getSelf(): the descriptor-typed getters give the descriptor
 * and the object-typed getters give the looked-up element. The class holds no state of its own.
 */
package unnamed;

import com.drarovan.ramona.core.SourceObject;

public abstract class ElementBase extends ElementObject
    implements ElementApi
{

    protected ElementBase()
    {
    }

    protected final void onCreate()
    {
    }

    /**
     * The cast of this to ElementModel throws ClassCastException unless the concrete class
     * implements ElementModel.
     */
    public ElementModel getSelf()
    {
        return (ElementModel)ElementDescriptor.instance.lookup((com.drarovan.ramona.core.CoreObject)(ElementModel)this);
    }

    public ElementDescriptor getContext()
    {
        return ElementDescriptor.instance;
    }

    /**
     * getChildren returns the descriptor and getParent returns this element's own lookup, not a
     * child list or another parent.
     */
    @Override
    public ElementBaseDescriptor getChildren()
    {
        return getContext();
    }

    @Override
    public ElementObject getParent()
    {
        return getSelf();
    }

    @Override
    public ObjectDescriptor getTimeContext()
    {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.CoreObject getSelfRef()
    {
        return getSelf();
    }

    @Override
    public StateDescriptor getStateContext()
    {
        return getContext();
    }

    @Override
    public StateObject getStateRef()
    {
        return getSelf();
    }

    @Override
    public StateAliasDescriptor getStateAlias()
    {
        return getContext();
    }

    @Override
    public RootObject getRootRef()
    {
        return getSelf();
    }

    @Override
    public SourceTypeDescriptor getSourceContext()
    {
        return getContext();
    }

    @Override
    public SourceObject getSourceRef()
    {
        return getSelf();
    }

    @Override
    public DocumentDescriptor getDocumentContext()
    {
        return getContext();
    }

    @Override
    public OwnedObject getOwnerRef()
    {
        return getSelf();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCoreRef()
    {
        return getSelf();
    }

    @Override
    public CoreDescriptor getAuxContext()
    {
        return getContext();
    }

    @Override
    public Object clone()
    {
        return getSelf();
    }
}
