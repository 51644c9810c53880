package unnamed;

/**
 * The tabs of a document view's inspector area that can be brought to front.
 */
public enum ViewTab {
    LAUNCHER_CLIPS
}
