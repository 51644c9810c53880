package unnamed;

/**
 * The document a window shows, as the display host sees it.
 */
public interface Document {

    /** Whether the pointer may hover widgets; off while something is dragged over them. */
    void setHoverAllowed(boolean allowed);
}
