/*
 * Adapter that hands a GridOverlay to drag code: the overlay is the host, and each moveTo forwards
 * the screen point to its handleDrag.
 */
package unnamed;

class GridBinding implements DragPositionSource
{

    final GridOverlay grid;

    GridBinding(GridOverlay overlay)
    {
        grid = overlay;
    }

    @Override
    public Component getHost()
    {
        return grid;
    }

    @Override
    public void moveTo(
            double screenX,
            double screenY)
    {
        grid.handleDrag(screenX, screenY);
    }

}
