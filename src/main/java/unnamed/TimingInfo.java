package unnamed;

/**
 * Type of the timing information of a view.
 */
public interface TimingInfo {
}
