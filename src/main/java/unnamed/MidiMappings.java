package unnamed;

/**
 * TODO
 */
public class MidiMappings {
}
