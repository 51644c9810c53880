package unnamed;

/**
 * Marker for the sources of shapes inserted as events.
 */
public interface ShapeSource extends PainterDelegate {
}
