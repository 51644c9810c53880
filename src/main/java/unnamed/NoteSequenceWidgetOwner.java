package unnamed;

public interface NoteSequenceWidgetOwner {

    /** NoteSequenceWidgetBase's getNodeType facet (D1: covariant in the implementer). */
    Object getNodeType();
}
