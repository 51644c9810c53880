/*
 * Answers every as* view request, and clone, with one of two objects: the peer that
 * ContextRegistry.INSTANCE resolves for this node, or that shared registry itself. getPeer casts
 * this to ParameterFactory before resolving, so it succeeds only when the concrete instance is a
 * ParameterFactory, and it casts the resolved result back to ParameterFactory.
 */
package unnamed;

import com.drarovan.ramona.core.ModelNode;

public abstract class AbstractCompositeNode extends BaseNode implements Composite {
    protected AbstractCompositeNode() {
    }

    protected final void setUpBase() {
    }

    public ParameterFactory getPeer() {
        return (ParameterFactory) ContextRegistry.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (ParameterFactory) this);
    }

    public ContextRegistry getDefault() {
        return ContextRegistry.INSTANCE;
    }

    @Override
    public StyleNode asStyleNode() {
        return getDefault();
    }

    @Override
    public BaseNode asBaseNode() {
        return getPeer();
    }

    @Override
    public Device2 asDevice() {
        return getDefault();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return getPeer();
    }

    @Override
    public ModelNode asModelNode() {
        return getDefault();
    }

    @Override
    public ViewNode asViewNode() {
        return getPeer();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getPeer();
    }

    @Override
    public Clip2 asClip() {
        return getDefault();
    }

    /**
     * Makes no copy; it returns the resolved peer, the same object that asBaseNode and asContext
     * give.
     */
    @Override
    public Object clone() {
        return getPeer();
    }
}
