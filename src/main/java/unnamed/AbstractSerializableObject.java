/*
 * Adapter base that satisfies its model interface by returning either the shared
 * SerializableObjectDescriptor singleton or the core object that descriptor resolves from this
 * instance. Descriptor-typed accessors return the singleton. The node, slot, level parameter,
 * context, group and clone accessors return the resolved object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractSerializableObject extends LevelParameter implements SerializableObjectModel
{
    protected AbstractSerializableObject()
    {
        super();
    }

    /**
     * Final and empty, so subclasses cannot attach ready-time work through this hook.
     */
    protected final void onReady()
    {
    }
    
    public SerializableObject getCoreObject()
    {
        // The concrete subclass must implement SerializableObject, or the cast throws
        // ClassCastException before resolve runs.
        return (SerializableObject)SerializableObjectDescriptor.INSTANCE.resolve((Context2)(SerializableObject)this);
    }
    
    public SerializableObjectDescriptor getDescriptor()
    {
        return SerializableObjectDescriptor.INSTANCE;
    }
    
    @Override
    public LevelParameterDescriptor getLevelParameterDescriptor()
    {
        return this.getDescriptor();
    }
    
    @Override
    public LevelParameter getLevelParameter()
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
    public ParameterNodeDescriptor getParameterNodeDescriptor()
    {
        return this.getDescriptor();
    }
    
    @Override
    public SerializableObject getParameterNode()
    {
        return this.getCoreObject();
    }
    
    @Override
    public PresetSlotDescriptor getPresetSlotDescriptor()
    {
        return this.getDescriptor();
    }
    
    @Override
    public PresetSlot getPresetSlot()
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
