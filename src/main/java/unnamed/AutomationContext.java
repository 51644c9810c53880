package unnamed;

/**
 * An automation context, as the timeline code reads it.
 */
public interface AutomationContext {
}
