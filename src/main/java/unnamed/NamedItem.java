package unnamed;

/**
 * An item that has a display name.
 */
public interface NamedItem extends DisplayItem, com.drarovan.ramona.core.ValueObject {
    String getDisplayName();

    String getName();

    /** Starts the item (its player or connection). */
    void activate();

    void refresh();

    <T> T lookup(Class<T> type);

    /** The current activity of the item, from 0 to 1. */
    double getActivity();

    /** The current levels of the item's left and right channels. */
    double getLeftLevel();

    double getRightLevel();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void addLoopListener(EventListener listener);

    void removeLoopListener(EventListener listener);

    void addPlayheadListener(EventListener listener);

    void removePlayheadListener(EventListener listener);

    /** An item for the name, following the source it was given for. */
    static NamedItem create(String name, NameSource source) {
        return new SourceNamedItem(name, source);
    }
}
