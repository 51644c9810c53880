package unnamed;

/**
 * A MIDI mapping of a device, as a template refers to it.
 */
public interface MidiMappingRef {
}
