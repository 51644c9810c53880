package unnamed;

import java.util.Collection;

/**
 * One pass over a set of clips of a project at a given time.
 */
public abstract class ClipEditPass  {
    protected abstract void computeAll();
    protected void recordState(ClipEditorBase clip) {
    }

    protected void restoreState(ClipEditorBase clip) {
    }

}
