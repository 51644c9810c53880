package unnamed;

/**
 * A handle that takes the place it is given in the layout of a device graph.
 */
public interface PositionedHandle {
    void layoutAt(LayerVisitor visitor, int layer, int column);
}
