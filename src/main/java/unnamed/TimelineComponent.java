package unnamed;

public interface TimelineComponent {

    /** TimelineWidgetBase4's getPendingState facet (D1: covariant in the implementer). */
    Object getPendingState();

    /** TimelineWidgetBase4's getClipTimelineWidget facet (D1: covariant in the implementer). */
    Object getClipTimelineWidget();

    /** TimelineWidgetBase4's getSequenceEditor facet (D1: covariant in the implementer). */
    Object getSequenceEditor();

    /** TimelineWidgetBase4's getHost facet (D1: covariant in the implementer). */
    Object getHost();
}
