package unnamed;

/**
 * A view whose content follows the zoom of the timeline it belongs to.
 */
public interface Zoomable {
}
