package unnamed;

/**
 * TODO
 */
public interface ReplyHandler {
}
