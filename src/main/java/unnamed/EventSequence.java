package unnamed;

/**
 * TODO
 */
public interface EventSequence {
}
