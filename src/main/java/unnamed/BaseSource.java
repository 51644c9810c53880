package unnamed;

/**
 * TODO
 */
public interface BaseSource {
}
