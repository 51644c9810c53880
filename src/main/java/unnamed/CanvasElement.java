package unnamed;

/**
 * TODO
 */
public interface CanvasElement {
}
