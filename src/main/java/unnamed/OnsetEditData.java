package unnamed;

/**
 * What a beat marker drag needs to know about where it started.
 */
public interface OnsetEditData {
}
