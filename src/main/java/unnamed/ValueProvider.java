package unnamed;

/**
 * A value that notifies its listeners of changes and offers its output both as a parameter and
 * as a port; as a model object it names its type and itself under each of its roles.
 */
public interface ValueProvider extends ChangeNotifier, Outputs, Element, com.drarovan.ramona.core.CoreObject {

    Output getOutput();

    @Override
    default Parameter4 getParameter() {
        return this.getOutput();
    }

    @Override
    default com.drarovan.ramona.core.Port getPort() {
        return this.getOutput();
    }

    NodeType getNodeType();

    ComponentType getComponentType();

    com.drarovan.ramona.core.Group asGroup();

    BaseHandle asHandle();

    BaseObject asBaseObject();

    BaseComponent asComponent();

    unnamed.facet.DataType getDataType();

    Element asElement();

    com.drarovan.ramona.core.CoreObject asCoreObject();

    ObjectType getObjectType();

    ElementType getElementType();

    unnamed.facet.ValueType getValueType();

    /** The event the value comes from. */
    TimelineEvent getSource();

    /** The value for the track shown: the provider's output value, the same on every track. */
    default double valueAt(TrackContext track) {
        return getOutput().getValue();
    }
}
