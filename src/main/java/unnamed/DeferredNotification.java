package unnamed;

/**
 * TODO
 */
public class DeferredNotification {
}
