package unnamed;

/**
 * Formats a point in two dimensions.
 *
 */
public interface PointFormatter {
    String formatX(double x, double y);
    String formatY(double x, double y);
    }
