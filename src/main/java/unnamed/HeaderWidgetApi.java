package unnamed;

/**
 * A matrix scene header widget as its model sees it: its type and a copy of it under each of its
 * roles.
 */
public interface HeaderWidgetApi extends Element, View, Control {

    MatrixSceneWidget getMatrixSceneWidget();

    WidgetNode copyAsWidgetNode();

    Device2 getDeviceDescriptor();

    com.drarovan.ramona.core.ModelObject copyAsModelObject();

    NodeType getNodeType();

    unnamed.facet.Node copyAsNode();

    ElementType getElementType();

    Element copyAsElement();

    ViewType getViewType();

    View copyAsView();

    WidgetType getWidgetType();

    Widget copyAsWidget();

    ComponentType getComponentType();

    Component copyAsComponent();

    ControlType getControlType();

    Control copyAsControl();

    com.drarovan.ramona.core.BaseObject copyAsBaseObject();

    ObjectType getObjectType();
}
