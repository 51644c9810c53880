package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit that inserts note expression events into the notes of a clip.
 */
public class ExpressionTask extends EditTransaction {
    private final ClipEditorBase editor;
    private final AbstractLaneContainer clip;

    public ExpressionTask(final ClipEditorBase editor, final AbstractLaneContainer clip) {
        this.editor = editor;
        this.clip = clip;
    }

    public ClipEditorBase getEditor() {
        return this.editor;
    }

    public AbstractLaneContainer getClip() {
        return this.clip;
    }
}
