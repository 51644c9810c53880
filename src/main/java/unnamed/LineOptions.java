package unnamed;

/**
 * A line options, as the timeline code reads it.
 */
public interface LineOptions {
}
