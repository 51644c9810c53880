package unnamed;

/**
 * The state of a parameter of a track.
 */
public interface ParamState {

  /** True when the parameter cannot be changed on this track. */
  boolean isFixed();
}
