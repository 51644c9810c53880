package unnamed;

/**
 * Element that has named, labeled children and can refresh itself.
 */
public interface Container extends Element {
    ContentRef getChildren();

    String getLabel();

    void refresh();

    String getName();

    void attach(Container child);

    /** The state the container is shown in. */
    Object getState();
}
