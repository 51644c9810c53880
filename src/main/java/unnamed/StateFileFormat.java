package unnamed;

/**
 * The format of the state files of a plug-in.
 */
public interface StateFileFormat {
}
