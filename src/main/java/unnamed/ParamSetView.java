package unnamed;

/**
 * The view of a parameter set of a track container.
 */
public interface ParamSetView {
}
