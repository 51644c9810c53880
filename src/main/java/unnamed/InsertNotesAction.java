package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit that inserts notes into a clip.
 */
public class InsertNotesAction extends EditTransaction {
    private final ClipEditorBase clip;

    public InsertNotesAction(final ClipEditorBase clip) {
        this.clip = clip;
    }

    public ClipEditorBase getClip() {
        return this.clip;
    }
}
