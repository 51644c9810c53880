package unnamed;

import com.drarovan.extension.controller.api.Transport;

/**
 * What a layer of a pad controller works with: the pads and columns of the grid, the sequence it
 * plays and its root note, where it sends notes, the transport and the host.
 */
public interface LayerContext {

    PadButton getPad(int column, int row);

    Column getColumn(int column);

    NoteSequence getSequence();

    void setSequence(NoteSequence sequence);

    /** The root note, 0 (C) to 11. */
    int getRootNote();

    void setRootNote(int rootNote);

    NoteOutput getMidiOut();

    Transport getTransport();

    Object getHost();

    /** A column of pads, which can stop what it plays. */
    interface Column {
        void stop();
    }

    /** Where the layer plays notes. */
    interface NoteOutput {
        void playNote(int note, int velocity);
    }
}
