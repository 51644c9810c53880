package unnamed;

/**
 * What owns the automation lanes of a track.
 */
public interface AutomationOwner {
}
