package unnamed;

/**
 * The audio item whose onsets are shown; drags over it snap positions to its onsets.
 */
public interface OnsetItem extends Snapper {
}
