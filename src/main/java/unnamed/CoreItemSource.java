package unnamed;

/**
 * An item of the core model seen at each level of the model: the item it is at each level, and the
 * types that describe it.
 */
public interface CoreItemSource {

    CoreItemBase asItem();

    ItemType getType();

    PeerBounds getBoundsType();

    PeerInput getInputType();

    PeerTiming getTimingType();

    Device2 getDevice();

    CoreType asCoreType();

    com.drarovan.ramona.core.Context2 asCore();

    EditorDelegate asDelegate();

    WidgetNode asWidget();

    Component asComponent();

    EditorBounds asEditorBounds();

    ItemKind getItemType();

    unnamed.render.TimelineClipRenderer asRenderer();

    CellWidget getCellType();

    AbstractTimelineBase asTimeline();

    com.drarovan.ramona.core.Group toGroup();

    Clip2 getStateContext();
}
