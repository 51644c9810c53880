package unnamed;

/**
 * The item of a note marker: an item the marker filters by, which is also a note item placed in
 * time, whose target edits it.
 */
public interface NoteMarkerItem extends ItemFilter, NoteItem {
}
