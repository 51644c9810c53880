/*
 * A drag gesture for a TrackSelectionView. It shows the selection cursor at every position and
 * with any modifiers, and when a drag starts it puts the owner's selection URI into the clipboard
 * as a URI list.
 */
package unnamed;

class SelectionCursorProvider extends AbstractDragItemGesture
{

    @Override
    public com.drarovan.windowing_system.MouseCursor getCursorShape(final double x, final double y,
            final InputModifiers mod)
    {
        return AppContext.SELECTION_CURSOR;
    }

    @Override
    protected void startDrag(final ClipboardBuilder b)
    {
        // The selection is read when the drag starts, not when the gesture is built.
        b.addUriList(this.owner.getSelection().getUri());
    }

    SelectionCursorProvider(final TrackSelectionView theOwner)
    {
        this.owner = theOwner;
    }

    final TrackSelectionView owner;
}
