package unnamed;

/**
 * The view of the arranger panel.
 */
public class ArrangerPanelView extends PanelView
{
    protected ArrangerPanelView()
    {
    }

    /** The arranger timeline shown. */
    public ArrangerTimelineView getArrangerArea()
    {
        return arrangerArea;
    }

    /** Scrolls the arranger to the start of its window. */
    public void jumpToWindowStart()
    {
        arrangerArea.setScrollPosition(0.0);
    }

    private final ArrangerTimelineView arrangerArea = new ArrangerTimelineView();
}
