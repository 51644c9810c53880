package unnamed;

public interface TimelineModelSource {

    /** AbstractTimelineModel's getHostTheme facet (D1: covariant in the implementer). */
    Object getHostTheme();

    /** AbstractTimelineModel's getModelView facet (D1: covariant in the implementer). */
    Object getModelView();

    /** AbstractTimelineModel's getPeerLayer facet (D1: covariant in the implementer). */
    Object getPeerLayer();

    /** AbstractTimelineModel's getEditorLayer facet (D1: covariant in the implementer). */
    Object getEditorLayer();

    /** AbstractTimelineModel's getPeerSurface facet (D1: covariant in the implementer). */
    Object getPeerSurface();

    /** AbstractTimelineModel's getEditorSurface facet (D1: covariant in the implementer). */
    Object getEditorSurface();

    /** AbstractTimelineModel's getPeerView facet (D1: covariant in the implementer). */
    Object getPeerView();

    /** AbstractTimelineModel's getEditorView facet (D1: covariant in the implementer). */
    Object getEditorView();

    /**
     * Whether the other timeline view is of the same kind as this model's widget: by default of
     * the same class.
     */
    default boolean isSameType(com.drarovan.flt.widget.core.timeline.TimelineView other) {
        return other != null && other.getClass() == getClass();
    }
}
