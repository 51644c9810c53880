package unnamed;

/**
 * A time warp, as the timeline code reads it.
 */
public interface TimeWarp {
}
