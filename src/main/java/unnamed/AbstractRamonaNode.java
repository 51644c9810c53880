/*
 * Base model node that maps each get...() accessor to the RamonaNodeType singleton, and each
 * as...() view and clone to getNodeCore, the singleton's copy of this node. initializeNode is an
 * empty hook for subclass initialization.
 */
package unnamed;

import com.drarovan.ramona.core.Model;

public abstract class AbstractRamonaNode extends ModelNodeBase implements RamonaNodeModel
{
    protected AbstractRamonaNode()
    {
    }

    protected final void initializeNode()
    {
    }

    public RamonaNode getNodeCore()
    {
        // Both casts require this object to be a RamonaNode at runtime, and copy is called anew on
        // every call.
        return (RamonaNode) RamonaNodeType.INSTANCE.copy( (com.drarovan.ramona.core.Context2) (RamonaNode) this );
    }

    public RamonaNodeType getNodeType()
    {
        return RamonaNodeType.INSTANCE;
    }

    @Override
    public AbstractNodeType getAbstractNodeType()
    {
        return getNodeType();
    }

    @Override
    public ModelNodeBase asAbstractNode()
    {
        return getNodeCore();
    }

    @Override
    public TextContext getTextContext()
    {
        return getNodeType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2()
    {
        return getNodeCore();
    }

    @Override
    public EventProperties getEventProperties()
    {
        return getNodeType();
    }

    @Override
    public EventSource asEventSource()
    {
        return getNodeCore();
    }

    @Override
    public ModelType getModelType()
    {
        return getNodeType();
    }

    @Override
    public Model asModel()
    {
        return getNodeCore();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup()
    {
        return getNodeCore();
    }

    @Override
    public BwpContext getBwpContext()
    {
        return getNodeType();
    }

    @Override
    public Object clone()
    {
        return getNodeCore();
    }
}
