package unnamed;

/**
 * A point that pins a warp: where it starts.
 */
public interface WarpAnchor {

    double getStart();
}
