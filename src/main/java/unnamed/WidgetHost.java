package unnamed;

/**
 * A host of widgets: it builds the widget for an item of a widget source, and as a model object
 * names its type and itself under each of its roles.
 */
public interface WidgetHost extends com.drarovan.ramona.core.Context2 {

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

    ViewState getState();

    TimelineEditorBase asEditor();

    Device2 getDeviceContext();

    com.drarovan.ramona.core.Context2 asContext();

    com.drarovan.flt.widget.core.timeline.PanelState getPanelContext();

    /** The widget as split tool (covariant in the implementer). */
    Object getSplitTool();

    com.drarovan.flt.widget.core.timeline.ToolHandler getHandler();

    com.drarovan.flt.widget.core.timeline.TimelineWidget2 asTimelineWidget();

    CellWidget getCellWidget();

    AbstractTimelineBase asTimelineBase();

    PeerBounds getPeerBounds();

    EditorBounds getEditorBounds();

    PeerInput getPeerInput();

    Component asComponent();

    PeerTiming getPeerTiming();

    EditorDelegate getEditorDelegate();

    com.drarovan.ramona.core.ObjectGroup asGroup();

    Clip2 getClipPeer();
}
