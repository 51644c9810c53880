package unnamed;

/**
 * TODO
 */
public class ResourcePath {
}
