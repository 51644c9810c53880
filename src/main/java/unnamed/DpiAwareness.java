package unnamed;

/**
 * Whether a plug-in scales its windows to the display resolution itself.
 */
public enum DpiAwareness {
    DPI_AWARE,
    NOT_DPI_AWARE,
    UNKNOWN
}
