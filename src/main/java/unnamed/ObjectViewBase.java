/*
 * Adapter base that answers its model interface by returning either the shared
 * ObjectViewDescriptor singleton or the core object that descriptor resolves from this instance.
 * Descriptor-typed accessors such as detector, device, track and clip return the singleton.
 * Component, context, indexed node, handle, base object, group and clone return the resolved
 * object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class ObjectViewBase extends BaseComponent implements ObjectViewModel
{
    protected ObjectViewBase()
    {
        super();
    }

    /**
     * Final and empty, so subclasses cannot add initialization work through this hook.
     */
    protected final void onInitialized()
    {
    }
    
    public ObjectViewNode getCoreObject()
    {
        // The concrete subclass must implement ObjectViewNode, or the cast throws
        // ClassCastException before resolve runs.
        return (ObjectViewNode)ObjectViewDescriptor.INSTANCE.resolve((Context2)(ObjectViewNode)this);
    }
    
    public ObjectViewDescriptor getDescriptor()
    {
        return ObjectViewDescriptor.INSTANCE;
    }
    
    @Override
    public DetectorBase getDetector()
    {
        return this.getDescriptor();
    }
    
    @Override
    public BaseComponent getComponent()
    {
        return this.getCoreObject();
    }
    
    @Override
    public Device2 getDevice()
    {
        return this.getDescriptor();
    }
    
    @Override
    public Context2 getContext()
    {
        return this.getCoreObject();
    }
    
    @Override
    public ContextAlt getContextAlt()
    {
        return this.getDescriptor();
    }
    
    @Override
    public AbstractIndexedNode getIndexedNode()
    {
        return this.getCoreObject();
    }
    
    @Override
    public TextContext getTypeContext()
    {
        return this.getDescriptor();
    }
    
    @Override
    public BaseHandle getHandle()
    {
        return this.getCoreObject();
    }
    
    @Override
    public Track4 getTrack()
    {
        return this.getDescriptor();
    }
    
    @Override
    public BaseObject getBaseObject()
    {
        return this.getCoreObject();
    }
    
    @Override
    public Group getGroup()
    {
        return this.getCoreObject();
    }
    
    @Override
    public Clip2 getClip()
    {
        return this.getDescriptor();
    }
    
    @Override
    public Object clone()
    {
        // Returns the resolved object, not a new copy.
        return this.getCoreObject();
    }
}
