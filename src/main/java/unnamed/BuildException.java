package unnamed;

/**
 * Thrown when a tree builder cannot build a folder it was asked for.
 */
public class BuildException extends Exception {

    public BuildException(final String message) {
        super(message);
    }
}
