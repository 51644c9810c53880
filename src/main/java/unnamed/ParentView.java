package unnamed;

/**
 * The view that interactive elements are drawn in: it converts display units to pixels and
 * repaints when an element changes.
 */
public interface ParentView {
    double toPixels(long units);

    void repaint();
}
