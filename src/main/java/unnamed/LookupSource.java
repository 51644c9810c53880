package unnamed;

/**
 * A lookup source, as the timeline code reads it.
 */
public interface LookupSource {
}
