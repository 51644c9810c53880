package unnamed;

/**
 * The context menu entry of a clip launcher automation widget that deletes the automation of its
 * slot.
 */
class DeleteAutomationAction implements Runnable
{
    final ClipLauncherAutomationWidget owner;

    DeleteAutomationAction(final ClipLauncherAutomationWidget owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.removeAutomation();
    }
}
