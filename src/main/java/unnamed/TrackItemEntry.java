package unnamed;

/**
 * An entry of a track note editor's clip events: one item of the clip model's list, with the
 * index it was inserted at.
 */
class TrackItemEntry {
    private final TrackNoteEditor editor;
    private final ListItem item;
    private final int index;

    TrackItemEntry(final TrackNoteEditor editor, final ListItem item, final int index) {
        this.editor = editor;
        this.item = item;
        this.index = index;
    }

    public TrackNoteEditor getEditor() {
        return editor;
    }

    public ListItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }
}
