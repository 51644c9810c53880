package unnamed;

/**
 * TODO
 */
public class PackageComparator {
}
