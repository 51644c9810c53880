package unnamed;

/**
 * Marker type for targets that can be automated.
 */
public interface AutomationTarget extends TargetBase {
}
