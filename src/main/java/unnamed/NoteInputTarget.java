package unnamed;

import java.util.UUID;

/**
 * Where notes for a note input go: the input's id and the engine's id for it (-1 when the engine
 * has none).
 */
public final class NoteInputTarget {

    private final UUID inputId;
    private final int engineNoteInputId;

    public NoteInputTarget(UUID inputId, int engineNoteInputId) {
        this.inputId = inputId;
        this.engineNoteInputId = engineNoteInputId;
    }

    public UUID getInputId() {
        return inputId;
    }

    public int getEngineNoteInputId() {
        return engineNoteInputId;
    }
}
