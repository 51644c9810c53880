package unnamed;

public interface TimelineHostSource {

    /** AbstractTimelineHost's getHeader facet (D1: covariant in the implementer). */
    Object getHeader();

    /** AbstractTimelineHost's getOwnerPanel facet (D1: covariant in the implementer). */
    Object getOwnerPanel();

    /** AbstractTimelineHost's getPeerLayout facet (D1: covariant in the implementer). */
    Object getPeerLayout();

    /** AbstractTimelineHost's getEditorLayout facet (D1: covariant in the implementer). */
    Object getEditorLayout();

    /** AbstractTimelineHost's getPeerStyle facet (D1: covariant in the implementer). */
    Object getPeerStyle();

    /** AbstractTimelineHost's getEditorStyle facet (D1: covariant in the implementer). */
    Object getEditorStyle();
}
