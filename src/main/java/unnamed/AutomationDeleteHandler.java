/*
 * Deletes the owning clip launcher widget's automation when this drag handler is moved, instead of
 * repositioning anything; the host is that widget.
 */
package unnamed;

class AutomationDeleteHandler implements DragPositionSource
{
    AutomationDeleteHandler(ClipLauncherAutomationWidget owner)
    {
        this.owner = owner;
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
    public void moveTo(double sceneX, double sceneY)
    {
        // The begin and end calls bracket both the selection reset and the removal as one action.
        owner.beginAction();

        final DocumentViewController pc = (DocumentViewController) owner.lookup(DocumentViewController.class);
        pc.resetSelection();

        owner.removeAutomation();

        owner.endAction();
    }

    final ClipLauncherAutomationWidget owner;
}
