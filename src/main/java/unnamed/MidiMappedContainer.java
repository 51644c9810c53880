package unnamed;

/**
 * The part of a device that maps MIDI controllers to its parameters.
 */
public interface MidiMappedContainer extends com.drarovan.flt.document.core.master.device.ChildContainer {

    /** The mapping of the controller number (0 to 127), or null. */
    MidiMapping getMapping(int controller);
}
