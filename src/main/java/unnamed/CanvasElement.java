package unnamed;

/**
 * Marker for elements that draw onto a canvas.
 */
public interface CanvasElement {
}
