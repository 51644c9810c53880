package unnamed;

/**
 * A preset file whose content this program cannot load.
 */
public class UnsupportedPresetException extends Exception {
}
