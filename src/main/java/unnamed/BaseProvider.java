package unnamed;

/**
 * TODO
 */
public interface BaseProvider {
}
