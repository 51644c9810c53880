package unnamed;

/**
 * Told about each clip inserted while events are rendered or filtered.
 */
public interface EventFilter {

    /** The filter that is told nothing. */
    EventFilter NONE = clip -> {
    };

    void onClipInserted(Object clip);
}
