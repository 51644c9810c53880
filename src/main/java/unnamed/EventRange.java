package unnamed;

/**
 * TODO
 */
public interface EventRange {
}
