package unnamed;

/**
 * The contents of a clip source: what lies at each time.
 */
public interface ClipContents {

  /** The item at time, or null. */
  Object lookup(double time);
}
