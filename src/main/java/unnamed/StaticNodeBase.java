/*
 * Base for static nodes. Every accessor returns one of two things: the node resolved for this
 * object through StaticNodeType.INSTANCE, or that shared type singleton itself.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DataContext;
import com.drarovan.ramona.core.Gig;

public abstract class StaticNodeBase extends StaticNodeParent implements StaticNodeSpec
{
    protected StaticNodeBase() {
    }

    /**
     * Nothing to set up; because it is final, subclasses cannot override it.
     */
    protected final void init() {
    }

    @Override
    public DataContext getDataNode() {
        return this.getNode();
    }

    public StaticNode getNode() {
        // This object must be a StaticNode or the cast throws; the type resolves the node again on
        // each call.
        return (StaticNode)StaticNodeType.INSTANCE.resolve((Context2)(StaticNode)this);
    }

    @Override
    public EventProperties getEventProperties() {
        return this.getType();
    }

    @Override
    public StaticTypeInfo getTypeInfo() {
        return this.getType();
    }

    @Override
    public EventTypeInfo getEventTypes() {
        return this.getType();
    }

    /**
     * Returns whatever getNode resolves instead of calling Object.clone.
     */
    @Override
    public Object clone() {
        return this.getNode();
    }

    public StaticNodeType getType() {
        return StaticNodeType.INSTANCE;
    }

    @Override
    public StaticNodeParent getFactoryNode() {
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
    public StaticNode getDescriptor() {
        return this.getNode();
    }

    @Override
    public Gig getGig() {
        return this.getNode();
    }
}
