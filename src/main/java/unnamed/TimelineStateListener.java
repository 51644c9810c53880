package unnamed;

/**
 * Follows the timeline of a clip launcher automation widget's paint target: any change of the
 * timeline shows the widget's state again.
 */
class TimelineStateListener implements BooleanValue2
{
    final ClipLauncherAutomationWidget owner;

    TimelineStateListener(final ClipLauncherAutomationWidget owner)
    {
        this.owner = owner;
    }

    @Override
    public void insertedItems(final MessageList list, final int index, final int count)
    {
        owner.refreshState();
    }

    @Override
    public void aboutToRemoveItems(final MessageList list, final int index, final int count)
    {
        owner.refreshState();
    }

    @Override
    public void changedItems(final MessageList list, final int index, final int count)
    {
        owner.refreshState();
    }

    @Override
    public void valueChanged(final boolean value)
    {
        owner.refreshState();
    }
}
