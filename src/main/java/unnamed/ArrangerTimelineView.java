package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

/**
 * The arranger's timeline as a document view shows it: which lanes, markers and rulers are shown,
 * its zoom and scroll position, and its editing tools.
 */
public class ArrangerTimelineView implements TimelineView
{
    public ArrangerTimelineView()
    {
    }

    @Override
    public long getHeight()
    {
        return Math.round(height);
    }

    public void setHeight(final double height)
    {
        this.height = height;
    }

    /** The zoom at a position: the arranger zooms evenly, so the same everywhere. */
    @Override
    public double getZoomFactor(final long value)
    {
        return zoom;
    }

    public void setZoom(final double zoom)
    {
        this.zoom = zoom;
    }

    @Override
    public ToolSet getTools()
    {
        return tools;
    }

    public double getScrollPosition()
    {
        return scrollPosition;
    }

    public void setScrollPosition(final double scrollPosition)
    {
        this.scrollPosition = scrollPosition;
    }

    public boolean areAutomationLanesShown()
    {
        return automationLanesShown;
    }

    public void setAutomationLanesShown(final boolean shown)
    {
        this.automationLanesShown = shown;
    }

    public boolean isGridVisible()
    {
        return gridVisible;
    }

    public void setGridVisible(final boolean visible)
    {
        this.gridVisible = visible;
    }

    @Override
    public SnapGrid getSnapGrid()
    {
        return snapGrid;
    }

    /** The grid that times on this timeline snap to: its snap grid, or null without one. */
    public SnapGrid getGrid()
    {
        return getSnapGrid();
    }

    public void setSnapGrid(final SnapGrid snapGrid)
    {
        this.snapGrid = snapGrid;
    }

    public boolean isVisible()
    {
        return visible.getBoolValue();
    }

    /** Shows or hides the timeline; asked to show (focus) it, a shown timeline stays shown. */
    public void toggleVisible(final boolean focus)
    {
        visible.setBoolValue(focus || !visible.getBoolValue());
    }

    /** Whether the timeline is shown, as a value that can be bound: the visibility of the area that shows it. */
    public BooleanSetting2 getVisibleProperty()
    {
        return visible;
    }

    /** Makes the visibility of the area that shows the timeline (its visible property) the timeline's. */
    public void setVisibleProperty(final BooleanSetting2 visible)
    {
        this.visible = visible;
    }

    public HasValue getCueMarkersVisible()
    {
        return cueMarkersVisible;
    }

    public HasValue getTimeSignatureMarkersVisible()
    {
        return timeSignatureMarkersVisible;
    }

    public HasValue getRealTimeRulerVisible()
    {
        return realTimeRulerVisible;
    }

    /** A settable flag. */
    private static final class Flag extends ValueCell implements HasValue
    {
        Flag(final boolean value)
        {
            super(Boolean.valueOf(value));
        }
    }

    private final ToolSet tools = new ToolSet(0, 1, 2, 3, 4);
    private final HasValue cueMarkersVisible = new Flag(true);
    private final HasValue timeSignatureMarkersVisible = new Flag(true);
    private final HasValue realTimeRulerVisible = new Flag(false);
    private double height;
    private double zoom = 1.0;
    private double scrollPosition;
    private boolean automationLanesShown;
    private boolean gridVisible = true;
    /** Times snap to the beats, while grid snapping is on. */
    private SnapGrid snapGrid = new SnapGrid(new FixedStepGrid(), 15.0, new GridSnapSettings(new BooleanProperty(true)));
    private BooleanSetting2 visible = new BooleanSetting2(true);
}
