package unnamed;

/**
 * A notifying property, as the timeline code reads it.
 */
public interface NotifyingProperty {
    Object getValue();

    void notifyListeners(Object value);
}
