/*
 * A press-and-drag gesture bound to a component. When a drag starts, it adds the owning view's
 * selection URI to the clipboard as a URI list and ignores the modifier flag.
 */
package unnamed;

public class SelectionOverlay extends AbstractPressDragGesture
{

    SelectionOverlay(final TrackSelectionView theOwner, final Component component)
    {
        super(component);
        this.owner = theOwner;
    }

    @Override
    protected void startDrag(final ClipboardBuilder b, final boolean mod)
    {
        b.addUriList(this.owner.getSelection().getUri());
    }

    final TrackSelectionView owner;
}
