package unnamed;

/**
 * State of the product's activation as the activation manager reports it.
 */
public enum ActivationState {
    ACTIVE,
    PAUSED,
    STOPPED
}
