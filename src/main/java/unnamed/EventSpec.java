package unnamed;

/**
 * TODO
 */
public interface EventSpec {
}
