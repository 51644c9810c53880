package unnamed;

/**
 * An observable property, as the timeline code reads it.
 */
public interface ObservableProperty {
    Object getValue();

    /** Tells the handler of each change of the value. */
    void addHandler(EventHandler handler);

    void removeHandler(EventHandler handler);
}
