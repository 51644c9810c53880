/*
 * Abstract widget node that routes the type and copy accessors it overrides through two methods.
 * The type getters all return getHeaderType(), and the copy operations, clone() among them, all
 * return a new createDescriptor(). A concrete subclass has to implement createDescriptor() and
 * override getHeaderType(); otherwise every type query ends in an IllegalStateException.
 * Construction and finishInit() do no work, and checkInvariants() adds no checks of its own.
 */
package unnamed;

import unnamed.facet.Node;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractCoreNode extends WidgetNode implements HeaderWidgetApi {

    protected AbstractCoreNode() {
    }

    /**
     * Builds the new header widget that each copyAs... method and clone() return, so its type has
     * to fit every narrowed return type from Node to BaseObject.
     */
    public abstract MatrixSceneHeaderWidget createDescriptor();

    protected final void finishInit() {
    }

    /**
     * Throws IllegalStateException unless a subclass overrides it, and every type getter below
     * inherits that failure.
     */
    public MatrixSceneHeaderType getHeaderType() {
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    // Narrowed accessors of the supertypes, all served by the two methods above
    @Override
    public MatrixSceneWidget getMatrixSceneWidget() {
        return getHeaderType();
    }

    @Override
    public WidgetNode copyAsWidgetNode() {
        return createDescriptor();
    }

    @Override
    public Device2 getDeviceDescriptor() {
        return getHeaderType();
    }

    @Override
    public com.drarovan.ramona.core.ModelObject copyAsModelObject() {
        return createDescriptor();
    }

    @Override
    public NodeType getNodeType() {
        return getHeaderType();
    }

    @Override
    public Node copyAsNode() {
        return createDescriptor();
    }

    @Override
    public ElementType getElementType() {
        return getHeaderType();
    }

    @Override
    public Element copyAsElement() {
        return createDescriptor();
    }

    @Override
    public ViewType getViewType() {
        return getHeaderType();
    }

    @Override
    public View copyAsView() {
        return createDescriptor();
    }

    @Override
    public WidgetType getWidgetType() {
        return getHeaderType();
    }

    @Override
    public Widget copyAsWidget() {
        return createDescriptor();
    }

    @Override
    public ComponentType getComponentType() {
        return getHeaderType();
    }

    @Override
    public Component copyAsComponent() {
        return createDescriptor();
    }

    @Override
    public ControlType getControlType() {
        return getHeaderType();
    }

    @Override
    public Control copyAsControl() {
        return createDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.BaseObject copyAsBaseObject() {
        return createDescriptor();
    }

    @Override
    public ObjectType getObjectType() {
        return getHeaderType();
    }

    /**
     * Returns a fresh descriptor from createDescriptor() and does not call super.clone().
     */
    @Override
    public Object clone() {
        return createDescriptor();
    }

}
