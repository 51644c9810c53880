package unnamed;

/**
 * Hears the track list entries registered under a document view controller: each change shows the
 * controller's activity indicator.
 */
public class TrackListRegistryListener implements RegistryListener
{
    public TrackListRegistryListener(final DocumentViewController controller)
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
