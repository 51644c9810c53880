package unnamed;

/**
 * A sequence block, as the timeline code reads it.
 */
public interface SequenceBlock {
}
