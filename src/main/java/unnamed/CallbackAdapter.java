/*
 * Adapts a DragHandleView to DragPositionSource: the view is the host, the insertion index is
 * always -1, and each move runs the view's callback if one is set, ignoring the coordinates.
 */
package unnamed;

class CallbackAdapter implements DragPositionSource
{

    final DragHandleView owner;

    CallbackAdapter(DragHandleView view)
    {
        super();
        owner = view;
    }

    @Override
    public Component getHost()
    {
        return owner;
    }

    @Override
    public int getInsertionIndex()
    {
        return -1;
    }

    @Override
    public void moveTo(double x, double y)
    {
        if (owner.callback != null)
        {
            owner.callback.invoke();
        }
    }
}
