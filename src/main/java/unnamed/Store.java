package unnamed;

/**
 * A store of analysis data of sample files.
 */
public interface Store {
}
