package unnamed;

/**
 * What a plug-in window is built from: the device panel that opens it hands itself over.
 */
public interface WindowParams {
}
