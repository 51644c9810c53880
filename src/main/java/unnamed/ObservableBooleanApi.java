package unnamed;

/**
 * An observable boolean of a slot row as its model sees it: its type and a copy of it under each
 * of its roles.
 */
public interface ObservableBooleanApi extends Element, View, Control {

    SlotRowType getSlotRowType();

    ClipLauncherSlotRow copyAsSlotRow();

    Device2 getDeviceDescriptor();

    com.drarovan.ramona.core.ModelObject copyAsModelObject();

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
