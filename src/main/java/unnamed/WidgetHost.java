package unnamed;

/**
 * A host of widgets: it builds the widget for an item of a widget source, and as a model object
 * names its type and itself under each of its roles.
 */
public interface WidgetHost extends WidgetRoles {

    /** A new widget that shows item of source. */
    Component create(WidgetSource source, Object item);

    SearchSessionWidget getSearchSessionWidget();

    WidgetBase2 newWidgetBase();

    CoreObjectType getCoreObjectType();

    com.drarovan.ramona.core.CoreObject newCoreObject();

    FocusKindType getFocusKindType();

    FocusKind newFocusKind();

    PanelBaseType getPanelBaseType();

    PanelBase newPanelBase();

    ViewBaseType getViewBaseType();

    PanelBase newViewBase();

    ControlBaseType getControlBaseType();

    ControlBase newControlBase();

    LayoutNodeType getLayoutNodeType();

    LayoutNode newLayoutNode();

    ComponentType getComponentType();

    Component newComponent();

    ElementType getElementType();

    Element newElement();

    com.drarovan.ramona.core.ModelObject newModelObject();

    ModelObjectType getModelObjectType();
}
