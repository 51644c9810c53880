package unnamed;

/**
 * TODO
 */
public interface Configurable {
}
