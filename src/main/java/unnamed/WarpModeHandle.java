package unnamed;

/**
 * How automation is warped when it is copied between clips.
 */
public interface WarpModeHandle {
}
