/*
 * Declares a note item that reports a double value and places clip content.
 */
package unnamed;

public interface ClipContentProvider extends NoteItem {
    double getValue();

    PlacementResult place(ClipContent content, ParameterHost host, PlaceholderItem placeholder, int i, boolean z);
}
