package unnamed;

import com.drarovan.extension.controller.api.NoteInput;

import java.io.IOException;

/**
 * A MIDI input of the engine that note inputs of controllers are made on. The operations of note
 * inputs (default methods) are carried by the messages of the input's event stream channel.
 */
public interface MidiReceiver {

    int readInt(boolean flag) throws IOException;

    void writeIntArrays(int noteInputId, int[] first, int[] second) throws IOException;

    void writeBytes(int noteInputId, byte[] data) throws IOException;

    void sendBytes(int noteInputId, byte[] data) throws IOException;

    void sendBoolean(int noteInputId, boolean value) throws IOException;

    void sendEvent(int noteInputId) throws IOException;

    void sendNoteExpression(int noteInputId, int note, NoteInput.NoteExpression expression, int channel) throws IOException;

    void sendBooleanWithIds(int noteInputId, boolean value, int first, int second) throws IOException;

    void sendIntQuad(int noteInputId, int first, int second, int third) throws IOException;

    /** Makes a note input on this MIDI input; returns its id. */
    default int createNoteInput(boolean shouldConsumeEvents) throws IOException {
        return readInt(shouldConsumeEvents);
    }

    default void removeNoteInput(int noteInputId) throws IOException {
        sendEvent(noteInputId);
    }

    /** The filters of the note input: for each, the bits checked and the bits they must match. */
    default void setNoteInputMasks(int noteInputId, int[] checks, int[] masks) throws IOException {
        writeIntArrays(noteInputId, checks, masks);
    }

    default void setKeyMap(int noteInputId, byte[] map) throws IOException {
        writeBytes(noteInputId, map);
    }

    default void setVelocityMap(int noteInputId, byte[] map) throws IOException {
        sendBytes(noteInputId, map);
    }

    default void setShouldConsumeEvents(int noteInputId, boolean consume) throws IOException {
        sendBoolean(noteInputId, consume);
    }

    default void assignPolyphonicAftertouchToExpression(int noteInputId, int channel, NoteInput.NoteExpression expression,
            int noteNumber) throws IOException {
        sendNoteExpression(noteInputId, noteNumber, expression, channel);
    }

    default void setUseExpressiveMidi(int noteInputId, boolean enable, int baseChannel, int pitchBendRange) throws IOException {
        sendBooleanWithIds(noteInputId, enable, baseChannel, pitchBendRange);
    }

    default void sendRawMidiEvent(int noteInputId, int status, int data1, int data2) throws IOException {
        sendIntQuad(noteInputId, status, data1, data2);
    }
}
