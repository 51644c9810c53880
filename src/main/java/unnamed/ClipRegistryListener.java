package unnamed;

/**
 * Hears the clip entries registered under a document view controller: each change shows the
 * controller's activity indicator.
 */
public class ClipRegistryListener implements RegistryListener
{
    public ClipRegistryListener(final DocumentViewController controller)
    {
        this.controller = controller;
    }

    @Override
    public void entryAdded(final Object entry)
    {
        controller.showActivity();
    }

    @Override
    public void entryRemoved(final Object entry)
    {
        controller.showActivity();
    }

    private final DocumentViewController controller;
}
