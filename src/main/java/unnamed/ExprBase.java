/*
 * Routes every type getter to the TabbedDashboardWidget.INSTANCE factory. Every copy method, clone
 * included, goes to asNode, which asks that factory to create a node from this object. The
 * constructor, init and checkInvariants add nothing to the base class.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class ExprBase extends AbstractTimelineBase implements CopyableNode {

    protected ExprBase() {
    }

    protected final void init() {
    }

    /**
     * The double cast requires the runtime object to be a CoreWidgetNode; otherwise a
     * ClassCastException is thrown before the factory runs.
     */
    public CoreWidgetNode asNode() {
        return (CoreWidgetNode) TabbedDashboardWidget.INSTANCE.create((CoreObject) (CoreWidgetNode) this);
    }

    /**
     * Each type getter below returns this same object, typed as the interface it declares.
     */
    public TabbedDashboardWidget getDefaultFactory() {
        return TabbedDashboardWidget.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public CellWidget getBaseType() {
        return this.getDefaultFactory();
    }

    /**
     * copyBase and the other copy methods each produce a new node through asNode, not this
     * instance.
     */
    @Override
    public AbstractTimelineBase copyBase() {
        return this.asNode();
    }

    @Override
    public BaseNodeType getNodeType() {
        return this.getDefaultFactory();
    }

    @Override
    public CoreObject copyCore() {
        return this.asNode();
    }

    @Override
    public ComponentType getComponentType() {
        return this.getDefaultFactory();
    }

    @Override
    public ComponentObject copyComponent() {
        return this.asNode();
    }

    @Override
    public ElementType getElementType() {
        return this.getDefaultFactory();
    }

    @Override
    public ElementObject copyElement() {
        return this.asNode();
    }

    @Override
    public ModelType getModelType() {
        return this.getDefaultFactory();
    }

    @Override
    public com.drarovan.ramona.core.ModelObject copyModel() {
        return this.asNode();
    }

    @Override
    public Group copyGroup() {
        return this.asNode();
    }

    @Override
    public ObjectType getObjectType() {
        return this.getDefaultFactory();
    }

    @Override
    public Object clone() {
        return this.asNode();
    }
}
