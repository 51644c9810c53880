package unnamed;

/**
 * The formats cached files are kept in.
 */
public enum FileFormats {
    /** The content as the reader made it, stored as bytes. */
    DEFAULT
}
