package unnamed;

/**
 * Where a clip content provider placed a clip's content for painting.
 */
public interface PlacementResult {

}
