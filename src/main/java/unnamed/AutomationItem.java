package unnamed;

/**
 * One automation lane of a clip or track.
 */
public interface AutomationItem {
}
