package unnamed;

/**
 * A pattern spec, as the timeline code reads it.
 */
public interface PatternSpec {

    /** The key the pattern is looked up by. */
    Object getKey();
}
