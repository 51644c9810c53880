package unnamed;

/**
 * The lane that note expression values are moved on.
 */
public interface LaneTarget extends AutomationContext {
}
