package unnamed;

public interface WidgetAdapter {

    /** AbstractTimelineAdapter's getRoot facet (D1: covariant in the implementer). */
    Object getRoot();

    /** AbstractTimelineAdapter's getModelNode facet (D1: covariant in the implementer). */
    Object getModelNode();

    /** AbstractTimelineAdapter's getEditorInput facet (D1: covariant in the implementer). */
    Object getEditorInput();

    /** AbstractTimelineAdapter's getPeerLabel facet (D1: covariant in the implementer). */
    Object getPeerLabel();

    /** AbstractTimelineAdapter's getEditorLabel facet (D1: covariant in the implementer). */
    Object getEditorLabel();
}
