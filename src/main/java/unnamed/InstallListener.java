package unnamed;

/**
 * Told when a package install ends.
 */
public interface InstallListener {
}
