package unnamed;

/**
 * The bounds of a selection of notes, usable both as the selection's shape and its region.
 */
public class NoteSelectionBounds implements SelectionShape, SelectionRegion {
}
