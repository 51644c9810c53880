package unnamed;

/**
 * TODO
 */
public class PendingRequest {
}
