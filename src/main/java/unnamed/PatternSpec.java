package unnamed;

/**
 * A pattern spec, as the timeline code reads it.
 */
public interface PatternSpec {
}
