package unnamed;

/**
 * The places a track can be shown in.
 */
public enum VisibilityKind {
    MIXER,
    ARRANGER,
    LAUNCHER
}
