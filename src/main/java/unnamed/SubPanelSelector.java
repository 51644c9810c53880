package unnamed;

/**
 * Selects one sub panel (1-based) of a view controller's layout container.
 */
public class SubPanelSelector implements Runnable
{
    public SubPanelSelector(final DocumentViewController controller, final int index)
    {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void run()
    {
        controller.selectSubPanel(index);
    }

    private final DocumentViewController controller;
    private final int index;
}
