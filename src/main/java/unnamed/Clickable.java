package unnamed;

/**
 * A clickable panel widget as its model sees it: its source, and its type and a copy of it under
 * each of its roles.
 */
public interface Clickable extends View, ItemWidget, com.drarovan.ramona.core.TypedObject {

    PanelItemWidgetType getWidgetType();

    PanelItemWidget copyWidget();

    NodeType getNodeType();

    SourceModel getSourceModel();

    SourceNode getSourceNode();

    com.drarovan.ramona.core.Context2 copyContext();

    ViewType getViewType();

    View copyView();

    ItemWidgetType getItemWidgetType();

    ItemWidget copyItemWidget();

    ComponentType getComponentType();

    ComponentNode copyComponentNode();

    LayoutType getLayoutType();

    Component copyComponent();

    BoxType getBoxType();

    Box copyBox();

    com.drarovan.ramona.core.TypedObject copyObject();

    ObjectType getObjectType();
}
