package unnamed;

/**
 * Tells that an activation panel or dialog was dismissed.
 */
public interface ActivationPanelEvent {
}
