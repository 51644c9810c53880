package unnamed;

/**
 * A cue marker as a hit object: the clip it belongs to.
 */
public interface MarkerFacet {
  Object getOwner();
}
