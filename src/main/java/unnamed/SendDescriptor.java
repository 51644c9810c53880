package unnamed;

/**
 * A send of a channel, shown by name with its send parameters.
 */
public interface SendDescriptor {
    /** The send parameters shown under the send's name. */
    Object getLabelText();
}
