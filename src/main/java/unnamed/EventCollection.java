package unnamed;

/**
 * TODO
 */
public interface EventCollection {
}
