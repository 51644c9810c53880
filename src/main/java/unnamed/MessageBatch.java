package unnamed;

/**
 * TODO
 */
public interface MessageBatch {
}
