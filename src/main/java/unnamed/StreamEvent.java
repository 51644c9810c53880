package unnamed;

/**
 * An event that arrives on an event stream channel, such as a MIDI message.
 */
public interface StreamEvent {
}
