package unnamed;

/**
 * The layout of a view as the item a model node hands out for it (LayoutView.getLayoutItem); split
 * by role from NoteItem, the items of note and event lists.
 */
public interface ViewLayoutItem {
}
