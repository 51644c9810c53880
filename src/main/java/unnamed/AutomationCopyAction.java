package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit that copies (or moves) the automation of one parameter of a clip to a parameter of this
 * clip.
 */
public class AutomationCopyAction extends EditTransaction {
    private final ClipEditorBase target;
    private final Locator paramTo;
    private final ClipEditorBase source;
    private final Locator paramFrom;
    private final boolean copyOnly;

    public AutomationCopyAction(final ClipEditorBase target, final Locator paramTo, final ClipEditorBase source,
        final Locator paramFrom, final boolean copyOnly) {
        this.target = target;
        this.paramTo = paramTo;
        this.source = source;
        this.paramFrom = paramFrom;
        this.copyOnly = copyOnly;
    }

    public ClipEditorBase getTarget() {
        return this.target;
    }

    public ClipEditorBase getSource() {
        return this.source;
    }

    public Locator getTargetParameter() {
        return this.paramTo;
    }

    public Locator getSourceParameter() {
        return this.paramFrom;
    }

    /** False when the automation is moved rather than copied. */
    public boolean isCopyOnly() {
        return this.copyOnly;
    }
}
