package unnamed;

/**
 * TODO
 */
public abstract class AbstractMessageHandler {
}
