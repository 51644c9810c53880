package unnamed;

/**
 * Gives the zoom level a grid is shown at.
 */
public interface ZoomSource {
  int getZoom();
}
