/*
 * Reacts to a chosen expressive MIDI id by switching the note input to expressive MIDI starting at
 * that id, then asks the owning controller to update its channels from the same start.
 */
package unnamed;

import com.drarovan.extension.callback.EnumValueChangedCallback;
import com.drarovan.extension.controller.api.NoteInput;

/**
 * Listener for the callback of setting the expressive midi id
 *
 */
class ExpressiveMidiCallback implements EnumValueChangedCallback {

    final NoteInput noteInput;
    final NoteInputController owner;

    ExpressiveMidiCallback(NoteInputController owner, final NoteInput noteInput){
        this.owner = owner;
        this.noteInput = noteInput;
    }

    public void applyExpressiveMidi(final String midiId) {
        // The id arrives as text; a value that is not a decimal integer throws
        // NumberFormatException before the note input changes.
        final int startId = Integer.parseInt(midiId);
        noteInput.setUseExpressiveMidi(true, 0, startId);
        owner.updateMidiChannels(1, startId);
    }

    @Override
    public void valueChanged(final Object element) {
        applyExpressiveMidi((String) element);
    }
}
