package unnamed;

/**
 * The arrangement of panels that a document view is built from: whether it has a top panel, the
 * components it holds and how it fills a layout with them.
 */
public interface LayoutModel {
    boolean hasTopPanel();

    /** The component of the given class, or null. */
    Object getComponent(Class type);

    /** Adds the model's panels, for the view, to the layout. */
    void populate(Object layout, DocumentViewController controller);
}
