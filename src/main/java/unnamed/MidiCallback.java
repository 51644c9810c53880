/*
 * Callback contract receiving one short MIDI message with an integer offset.
 */
package unnamed;

import com.drarovan.extension.api.util.midi.ShortMidiMessage;

interface MidiCallback {
    void onMidi(final ShortMidiMessage midiMessage, final int offset);
}
