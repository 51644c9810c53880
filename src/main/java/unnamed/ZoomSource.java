package unnamed;

/**
 * Gives the zoom a grid is shown at.
 */
public interface ZoomSource {
  double getZoom();
}
