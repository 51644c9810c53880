package unnamed;

/**
 * The configuration a timeline root is shown with.
 */
public interface TimelineConfig {
}
