package unnamed;

/**
 * The points of an automation source.
 */
public interface AutomationPoints {
}
