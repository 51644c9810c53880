package unnamed;

/**
 * A widget that can be highlighted, for instance as the target under a drag.
 */
public interface Highlightable {
    void setHighlighted(boolean highlighted);
}
