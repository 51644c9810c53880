package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * What a clip editor edits: a clip object and the selection of its notes.
 */
public interface ClipEditorTarget {

    ProjectDocument getDocument();

    ClipObject getClipObject();

    NoteSelection getNoteSelection();

    /** Moves the selected notes, or all, toward the grid by amount (0 to 1). */
    void quantize(double amount, Grid grid);
}
