package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where notes of a clip go: the clip they come from, the clip they are put in at an offset, the
 * length they span, the lane and the key they are played on.
 */
public class NoteRoute implements NoteContainer {
    private final Project project;
    private final ClipElement source;
    private final ClipEditorBase target;
    private final double offset;
    private final double length;
    private final int lane;
    private final Integer key;
    private final List notes;

    public NoteRoute(final Project project, final ClipElement source, final ClipEditorBase target,
            final double offset, final double length, final int lane, final Integer key, final List notes) {
        this.project = project;
        this.source = source;
        this.target = target;
        this.offset = offset;
        this.length = length;
        this.lane = lane;
        this.key = key;
        this.notes = new ArrayList(notes);
    }

    public Project getProject() {
        return project;
    }

    public ClipElement getSource() {
        return source;
    }

    public ClipEditorBase getTarget() {
        return target;
    }

    public double getOffset() {
        return offset;
    }

    public double getLength() {
        return length;
    }

    public int getLane() {
        return lane;
    }

    /** The key the notes are played on, or null when they keep their own. */
    public Integer getKey() {
        return key;
    }

    @Override
    public List getNotes() {
        return Collections.unmodifiableList(notes);
    }
}
