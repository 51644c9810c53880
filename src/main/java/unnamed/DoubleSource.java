package unnamed;

/**
 * Gives a number each time it is asked.
 */
public interface DoubleSource {
    double getValue();
}
