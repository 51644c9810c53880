package unnamed;

import com.drarovan.base.geom.Interval;

/**
 * The state of a note editor: what it shows (expressions, folded lanes, grouping, compact view,
 * view mode) and its preferences. The state is its own core and the host its panels are laid
 * out in.
 */
public abstract class NoteEditorState implements LayoutHost {
    private final EditorPreferences preferences = new EditorPreferences();
    private final BooleanSetting2 expressionsVisible = new BooleanSetting2(false);
    private final FoldModeValue foldMode = new FoldModeValue();
    private final SelectionModel slotState = SelectionModel.create();
    private final ValueCell grouping = new ValueCell(NoteGrouping.CLIP);
    private final ValueCell viewMode = new ValueCell(null);
    private final BooleanSetting2 compactView = new BooleanSetting2(false);

    protected NoteEditorState() {
    }

    public NoteEditorState getCore() {
        return this;
    }

    public EditorPreferences getFactory() {
        return preferences;
    }

    public BooleanSetting2 getExpressionsVisible() {
        return expressionsVisible;
    }

    public FoldModeValue getFoldMode() {
        return foldMode;
    }

    /** The selected slots. */
    public SelectionModel getSlotState() {
        return slotState;
    }

    /** The NoteGrouping the notes are grouped by. */
    public ValueCell getGrouping() {
        return grouping;
    }

    /** The key of the view the side tabs show. */
    public ValueCell getViewMode() {
        return viewMode;
    }

    public BooleanSetting2 getCompactView() {
        return compactView;
    }

    /** The host of the panel the editor is shown in. */
    public abstract ClipPanelHost getPanelHost();

    /** The context of the editor: the document and the view it edits. */
    public abstract EditorContext getEditorContext();

    /** The channel selected in the editor. */
    public abstract IndexedValue2 getSelectedChannel();

    /** The model of the note lanes the editor lays out. */
    public abstract Object getLaneModel();

    /** The time range the item covers. */
    public abstract Interval getRangeBounds(RangeItem item);

    /** The range of an item between the two times, or null when there is none. */
    public abstract Interval getRangeAt(double start, double end);
}
