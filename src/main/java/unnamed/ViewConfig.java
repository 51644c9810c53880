package unnamed;

/**
 * The configuration that a view is opened with; its lanes are laid out by it.
 */
public interface ViewConfig extends LaneConfig {
}
