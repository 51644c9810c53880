package unnamed;

/**
 * A warp marker previewed while markers are inserted and moved.
 */
public interface WarpMarker {

    double getTime();
}
