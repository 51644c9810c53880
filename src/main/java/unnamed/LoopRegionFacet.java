package unnamed;

/**
 * The loop region of a clip as a hit object: its length.
 */
public interface LoopRegionFacet {
  double getDuration();
}
