package unnamed;

import com.drarovan.extension.controller.api.SettableRangedValue;

/**
 * Handles the MIDI values of a control bound to a value: each value is handed to onThreshold,
 * which subclasses use to trigger on a part of the range.
 */
public abstract class MidiValueHandler {

    private final SettableRangedValue value;

    protected MidiValueHandler(final SettableRangedValue value) {
        this.value = value;
    }

    public SettableRangedValue getValue() {
        return value;
    }

    /** A 7-bit value, 0 to 127, arrived. */
    public void onMidi(final int midiValue) {
        onThreshold(midiValue);
    }

    public abstract void onThreshold(int value);
}
