package unnamed;

/**
 * The audio item whose onsets are shown.
 */
public interface OnsetItem {
}
