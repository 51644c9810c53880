package unnamed;

public interface PlaybackPositionApi {

    /** PlaybackPositionBase's toTimelineBase facet (D1: covariant in the implementer). */
    Object toTimelineBase();

    /** PlaybackPositionBase's toDevice facet (D1: covariant in the implementer). */
    Object toDevice();

    /** PlaybackPositionBase's toContext facet (D1: covariant in the implementer). */
    Object toContext();

    /** PlaybackPositionBase's toEditorBounds facet (D1: covariant in the implementer). */
    Object toEditorBounds();

    /** PlaybackPositionBase's toComponent facet (D1: covariant in the implementer). */
    Object toComponent();

    /** PlaybackPositionBase's toEditorDelegate facet (D1: covariant in the implementer). */
    Object toEditorDelegate();

    /** PlaybackPositionBase's getClip2 facet (D1: covariant in the implementer). */
    Object getClip2();
}
