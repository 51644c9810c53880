/*
 * Pane whose content is a split pane at a 0.5 ratio inside an expandable, collapsible tab pane,
 * with both the split and tab models connected to the current project session's event sink. create
 * runs initialize and then finishSetup, and asserts that the pane reports itself initialized.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

public class TimelineDetailPane extends AbstractPane
{

    public static TimelineDetailPane create(PaneHost content)
    {
        TimelineDetailPane pane = new TimelineDetailPane();
        pane.initialize(content);
        pane.finishSetup();
        assert Assertions3.check(pane.isInitialized());
        return pane;
    }

    protected TimelineDetailPane()
    {
    }

    protected final void initialize(PaneHost parent)
    {
        super.initializeBase(parent);
        initPane();
    }

    @Override
    protected Component createContent(ProjectDocument current)
    {
        PaneContext context = new PaneContext(getWindow().getStyle());
        SplitPane splitPane = SplitPane.create(this, context);
        splitPane.setRatio(0.5F, getWindow().getMinimumPaneSize());
        EventSink eventSink = current.getSession().getEventSink();
        connect(splitPane.getSplitModel(), eventSink);

        TabPane tabs = TabPane.create(context, splitPane);
        tabs.setExpandable(true);
        tabs.setCollapsible(true);
        connect(tabs.getTabModel(), eventSink);

        // The tab pane, created around the split pane, is the root component returned.
        return tabs;
    }
}
