package unnamed;

/**
 * TODO
 */
public abstract class SequencerBase {
}
