/*
 * Base for trigger nodes. Node accessors resolve this object through the TriggerPort singleton,
 * and type accessors return that singleton.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

public abstract class TriggerNodeBase extends NodeBase implements PortSource
{
    protected TriggerNodeBase() {
    }

    /**
     * Empty, and final, so subclasses cannot override it.
     */
    protected final void init() {
    }

    @Override
    public PortNode getPortNode() {
        return this.getNode();
    }

    public TriggerNode getNode() {
        // This object must be a TriggerNode or the cast throws; resolution runs again on each call
        // and nothing is cached.
        return (TriggerNode)TriggerPort.INSTANCE.resolve((Context2)(TriggerNode)this);
    }

    @Override
    public PortInfo getPortInfo() {
        return this.getType();
    }

    /**
     * Clone returns the resolved node instead of calling Object.clone.
     */
    @Override
    public Object clone() {
        return this.getNode();
    }

    public TriggerPort getType() {
        return TriggerPort.INSTANCE;
    }

    @Override
    public NodeBase getNodeBase() {
        return this.getNode();
    }

    @Override
    public TextContext getInfo() {
        return this.getType();
    }

    @Override
    public Context2 getCoreObject() {
        return this.getNode();
    }

    @Override
    public BwpContext getTypeDescriptor() {
        return this.getType();
    }

    @Override
    public Gig getGig() {
        return this.getNode();
    }

    @Override
    public PortType getPortType() {
        return this.getType();
    }
}
