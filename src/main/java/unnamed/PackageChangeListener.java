package unnamed;

/**
 * TODO
 */
public class PackageChangeListener {
}
