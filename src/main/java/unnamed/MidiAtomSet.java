package unnamed;

/**
 * The MIDI atoms of a track: one parameter per channel, kind and number that has been used.
 */
public class MidiAtomSet extends MidiParameterContainerNode {

    public int size() {
        return getCountRaw();
    }

    public MidiChannelParameter getAt(int index) {
        return getParameterAt(index);
    }

    /**
     * The atom of the channel, kind and number, or null when none was created.
     */
    public MidiChannelParameter getAtom(int channel, AutomationType type, int number) {
        for (MidiChannelParameter parameter : getRoot()) {
            if (parameter.matches(channel, type, number)) {
                return parameter;
            }
        }
        return null;
    }

    /**
     * The atom of the channel, kind and number, created when it does not exist yet.
     */
    public MidiChannelParameter getOrCreateAtom(int channel, AutomationType type, int number) {
        MidiChannelParameter parameter = getAtom(channel, type, number);
        if (parameter == null) {
            parameter = MidiChannelParameter.create(channel, type, number);
            addParameter(parameter);
        }
        return parameter;
    }
}
