package unnamed;

/**
 * An element that a display animates, shown or hidden.
 */
public interface DisplayElement {

    void setVisible(boolean visible);
}
