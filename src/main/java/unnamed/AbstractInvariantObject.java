/*
 * Adapter base that answers each accessor of its model interface by returning one of two objects:
 * the shared InvariantObjectDescriptor singleton, or the core object that this descriptor resolves
 * from this instance. Descriptor-side views return getDescriptor(). Instance-side views such as
 * context, group, component and clone return getCoreObject(), so every call resolves again rather
 * than caching a result.
 */
package unnamed;

import unnamed.render.TimelineClipRenderer;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractInvariantObject extends ParameterWidgetObject implements InvariantObjectModel
{
    protected AbstractInvariantObject()
    {
        super();
    }

    /**
     * Final and empty, so subclasses cannot add post-init work through this hook.
     */
    protected final void onPostInit()
    {
    }
    
    public InvariantObject getCoreObject()
    {
        // This is cast to InvariantObject and then to Context2 before resolving, so the concrete
        // subclass must implement InvariantObject or the cast throws ClassCastException.
        return (InvariantObject)InvariantObjectDescriptor.INSTANCE.resolve((Context2)(InvariantObject)this);
    }
    
    public InvariantObjectDescriptor getDescriptor()
    {
        return InvariantObjectDescriptor.INSTANCE;
    }
    
    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // Only delegates to the superclass checks and adds none of its own.
        super.checkInvariants();
    }
    
    @Override
    public DecimalParameterWidget getParamWidget()
    {
        return this.getDescriptor();
    }
    
    @Override
    public ParameterWidgetObject getCoreWidget()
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
    public ModulatableWidgetDescriptor getNode()
    {
        return this.getDescriptor();
    }
    
    @Override
    public ModulatableWidget getModulatableWidget()
    {
        return this.getCoreObject();
    }
    
    @Override
    public ClipRendererDescriptor getClipRendererDescriptor()
    {
        return this.getDescriptor();
    }
    
    @Override
    public TimelineClipRenderer getClipRenderer()
    {
        return this.getCoreObject();
    }
    
    @Override
    public CellWidget getCellWidget()
    {
        return this.getDescriptor();
    }
    
    @Override
    public AbstractTimelineBase getTimelineBase()
    {
        return this.getCoreObject();
    }
    
    @Override
    public PeerBounds getPeerBounds()
    {
        return this.getDescriptor();
    }
    
    @Override
    public EditorBounds getEditorBounds()
    {
        return this.getCoreObject();
    }
    
    @Override
    public PeerInput getPeerInput()
    {
        return this.getDescriptor();
    }
    
    @Override
    public Component getComponent()
    {
        return this.getCoreObject();
    }
    
    @Override
    public PeerTiming getPeerTiming()
    {
        return this.getDescriptor();
    }
    
    @Override
    public EditorDelegate getEditorDelegate()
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
        // Returns whatever the descriptor resolves for this instance; no copy is made here, and no
        // CloneNotSupportedException is declared.
        return this.getCoreObject();
    }
}
