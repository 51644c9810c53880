package unnamed;

/**
 * A widget as the model sees it under each of its roles: its view state, the editor, context,
 * panel, tool, cell, peer and clip views it stands for. A WidgetHost is one of these that also
 * builds widgets and names its model types.
 */
public interface WidgetRoles extends com.drarovan.ramona.core.Context2 {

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
