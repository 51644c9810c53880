package unnamed;

/**
 * A block of output, such as an audio or MIDI output, that becomes active when it carries data.
 */
public interface OutputBlock {
}
