package unnamed;

/**
 * A transform of colours: it maps the four components (red, green, blue, alpha) of a colour to
 * new ones.
 */
public interface Matrix {

    double[] apply(double red, double green, double blue, double alpha);
}
