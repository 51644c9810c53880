package unnamed;

public interface DelegateContract {

    /** TimelineDelegate's getModel facet (D1: covariant in the implementer). */
    Object getModel();

    /** TimelineDelegate's getPeerStyle facet (D1: covariant in the implementer). */
    Object getPeerStyle();

    /** TimelineDelegate's getClip facet (D1: covariant in the implementer). */
    Object getClip();
}
