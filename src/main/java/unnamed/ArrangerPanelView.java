package unnamed;

/**
 * The view of the arranger panel. A group track can be entered: the arranger then shows the
 * tracks of that group.
 */
public class ArrangerPanelView extends PanelView implements GroupNavigator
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

    private com.drarovan.flt.document.core.iface.GroupTrack enteredGroup;

    /** What enters groups in this arranger: the view itself. */
    public GroupNavigator getGroupNavigator()
    {
        return this;
    }

    /** The group whose tracks the arranger shows, or null for the whole project. */
    @Override
    public com.drarovan.flt.document.core.iface.GroupTrack getEnteredGroup()
    {
        return enteredGroup;
    }

    @Override
    public void enterGroup(final com.drarovan.flt.document.core.iface.GroupTrack group)
    {
        enteredGroup = group;
    }
}
