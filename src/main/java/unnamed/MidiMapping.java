package unnamed;

/**
 * The mapping of one MIDI controller number to a parameter of a device.
 */
public class MidiMapping implements MidiMappingRef {

    private final int controller;
    private final Object target;

    public MidiMapping(int controller, Object target) {
        this.controller = controller;
        this.target = target;
    }

    public int getController() {
        return controller;
    }

    public Object getTarget() {
        return target;
    }
}
