package unnamed;

/**
 * How a lane of cells is laid out; lanes are set up with one and keep it for their lifetime.
 */
public interface LaneConfig {

}
