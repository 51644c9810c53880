package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit that quantizes the notes of a clip.
 */
public class QuantizeAction extends EditTransaction {
    private final ClipEditorBase clip;

    public QuantizeAction(final ClipEditorBase clip) {
        this.clip = clip;
    }

    public ClipEditorBase getClip() {
        return this.clip;
    }
}
