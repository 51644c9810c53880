package unnamed;

/**
 * Checks the current file of a pass of a file filter.
 */
public interface FileChecker {

    boolean matches();
}
