package unnamed;

/**
 * Marker for the handlers of user actions.
 */
public interface ActionHandlerBase {
}
