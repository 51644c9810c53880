package unnamed;

/**
 * A painter that paints onto a canvas, as lane renderers draw with it.
 */
public interface CanvasPainter extends Painter {
}
