package unnamed;

/**
 * A time grid with a normalized space, from 0 to 1, that times can be mapped into and back.
 */
public interface NormalizedGrid extends TimeGrid {
    double toNormalized(double time);

    double fromNormalized(double normalized);
}
