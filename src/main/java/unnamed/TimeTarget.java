package unnamed;

/**
 * A span of time that hit tests start from.
 */
public interface TimeTarget {

    double getDuration();
}
