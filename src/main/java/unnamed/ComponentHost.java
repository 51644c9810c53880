package unnamed;

public interface ComponentHost {

    /** TimelineComponentBase's getSpec facet (D1: covariant in the implementer). */
    Object getSpec();

    /** TimelineComponentBase's getBase facet (D1: covariant in the implementer). */
    Object getBase();

    /** TimelineComponentBase's getEditorInput facet (D1: covariant in the implementer). */
    Object getEditorInput();
}
