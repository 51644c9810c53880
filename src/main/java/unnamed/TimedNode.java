/*
 * Base for timed nodes. Node-facing accessors build their result through createNode, while
 * spec-facing ones go through getSpec, which throws unless a subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

public abstract class TimedNode extends TimedEvent implements NodeSpec
{
    protected TimedNode() {
    }

    protected final void init() {
    }

    /**
     * Calls createNode on every request; the result is not cached here.
     */
    @Override
    public TimedEvent getTimedNode() {
        return this.createNode();
    }

    public abstract NodeImpl createNode();

    public NodeDescriptor getSpec() {
        // Calls to getSpecView, getInfo, getHostDesc and getTypeDescriptor all end here and throw
        // IllegalStateException unless getSpec is overridden.
        throw new IllegalStateException();
    }

    @Override
    public NodeView getSpecView() {
        return this.getSpec();
    }

    @Override
    public TextContext getInfo() {
        return this.getSpec();
    }

    @Override
    public Context2 getCoreObject() {
        return this.createNode();
    }

    @Override
    public EfuContext getHostDesc() {
        return this.getSpec();
    }

    @Override
    public BwpContext getTypeDescriptor() {
        return this.getSpec();
    }

    @Override
    public Gig getGig() {
        return this.createNode();
    }

    @Override
    public ParameterInfo getHostSpec() {
        return this.createNode();
    }

    @Override
    public Object clone() {
        return this.createNode();
    }
}
