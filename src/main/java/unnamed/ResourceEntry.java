package unnamed;

/**
 * TODO
 */
public class ResourceEntry {
}
