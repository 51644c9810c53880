package unnamed;

/**
 * TODO
 */
public interface AutomationTimeline {
}
