package unnamed;

/**
 * The format of the state files of a plug-in.
 */
public interface StateFileFormat {

    /** The extension of the state files, without the dot. */
    String getExtension();
}
