package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A clip as an item (a lane item) of a note editor: whether it is selected and primary there, and
 * the indices of its notes that the editor works on. Two items of the same clip and editor are equal.
 */
public class NoteEditorItem extends LaneItem implements Context2 {
    /** State bit: the clip is selected in the editor. */
    public static final int SELECTED = 1;
    /** State bit: the clip is the editor's primary clip. */
    public static final int PRIMARY = 2;

    private final ClipEditorBase clip;
    private final AbstractNoteEditor editor;
    private final BooleanSetting2 selectionState = new BooleanSetting2(false);
    private int[] indices = new int[0];
    private int index = -1;
    private int state;

    protected NoteEditorItem(final ClipEditorBase clip, final AbstractNoteEditor editor) {
        this.clip = clip;
        this.editor = editor;
    }

    public static NoteEditorItem create(final ClipEditorBase clip, final AbstractNoteEditor editor) {
        return new NoteEditorItem(clip, editor);
    }

    public ClipEditorBase getClip() {
        return this.clip;
    }

    /** The clip the editor edits through this item. */
    public ClipEditorBase getEditorClip() {
        return this.clip;
    }

    public AbstractNoteEditor getEditor() {
        return this.editor;
    }

    public Track2 getTrack() {
        return this.clip.findAncestor(Track2.class);
    }

    public boolean isSelected() {
        return (this.state & SELECTED) != 0;
    }

    public boolean isPrimary() {
        return (this.state & PRIMARY) != 0;
    }

    public void setState(final int state) {
        this.state = state;
        this.selectionState.setValue((state & SELECTED) != 0);
    }

    /** The selection state of the clip, for listeners. */
    public Listenable getSelectionState() {
        return this.selectionState;
    }

    public int[] getIndices() {
        return this.indices;
    }

    public void setIndices(final int[] indices) {
        this.indices = indices == null ? new int[0] : indices;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof NoteEditorItem && ((NoteEditorItem) o).clip == this.clip
            && ((NoteEditorItem) o).editor == this.editor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.clip) * 31 + System.identityHashCode(this.editor);
    }
}
