package unnamed;

/**
 * A device could not export its preset.
 */
public class PresetExportException extends Exception {

    public PresetExportException(String message) {
        super(message);
    }

    public PresetExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
