package unnamed;

/**
 * Marker for the handlers that answer the check points test clients reach.
 */
public interface ReplyHandler extends CheckPointHandler {
}
