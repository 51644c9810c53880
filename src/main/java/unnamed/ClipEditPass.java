package unnamed;

import com.drarovan.ramona.core.CopyMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One pass over a set of clips of a project at a given time: the state of each clip is recorded,
 * the pass computes, and the recorded state is set on the clips again.
 */
public abstract class ClipEditPass {
    private final Project project;
    private final List<ClipEditorBase> clips;
    private final double time;
    private final Map<ClipEditorBase, Object> savedStates = new IdentityHashMap<>();

    protected ClipEditPass(final Project project, final Collection<ClipEditorBase> clips, final double time) {
        this.project = project;
        this.clips = new ArrayList<>(clips);
        this.time = time;
    }

    public Project getProject() {
        return this.project;
    }

    public List<ClipEditorBase> getClips() {
        return this.clips;
    }

    public double getTime() {
        return this.time;
    }

    /** Records, computes and restores. */
    public void run() {
        for (final ClipEditorBase clip : this.clips) {
            recordState(clip);
        }
        computeAll();
        for (final ClipEditorBase clip : this.clips) {
            restoreState(clip);
        }
    }

    protected abstract void computeAll();

    /** Keeps a copy of the clip as its saved state. */
    protected void recordState(final ClipEditorBase clip) {
        this.savedStates.put(clip, clip.copy(CopyMode.DEEP));
    }

    /** The base state comes back through the subclass, which applies getSavedState. */
    protected void restoreState(final ClipEditorBase clip) {
    }

    /** The copy of the clip that recordState kept, or null. */
    protected Object getSavedState(final ClipEditorBase clip) {
        return this.savedStates.get(clip);
    }
}
