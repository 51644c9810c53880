package unnamed;

/**
 * Paints the bands of a view marker, from their start to their finish.
 */
public interface BandPainter {

    void drawBand(double x, double y, ViewMarker item);

    void finishBand(double x, double y, ViewMarker item);
}
