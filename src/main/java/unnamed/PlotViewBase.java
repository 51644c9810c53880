package unnamed;

/**
 * Base of the views that plot the values of a source (WaveformView): the source they read, the
 * window of samples they show (start and end, the first sample shown kept as sampleStart), the
 * zoom (the gain applied to each value) and the offset added after it, and the mapping of a value to a pixel row between
 * the top and bottom margins. A change of the window or the scaling invalidates what a view has
 * cached; the view then rebuilds it on its next paint. Written as the second role of the name
 * ViewBase (D2 split): ViewBase keeps its folder-view role.
 */
public abstract class PlotViewBase extends Component
{
    private ExtendedListener source;
    private double start;
    private double end;
    private double zoom = 1.0;
    private double offset;
    private boolean active;
    private boolean cacheValid;
    /** The first sample of the source that the view shows. */
    protected int sampleStart;

    protected PlotViewBase()
    {
    }

    /** Takes the source whose values the view plots. */
    protected void attach(final ExtendedListener source)
    {
        this.source = source;
        this.cacheValid = false;
    }

    public ExtendedListener getSource()
    {
        return source;
    }

    /** The base initialization, then the view's own (onInit). */
    @Override
    protected void initialize()
    {
        super.initialize();
        onInit();
    }

    /** Sets the view's window up from its start, zoom and scaling. */
    protected void onInit()
    {
        updateView();
    }

    /**
     * Whether what the view cached from its source still holds. A change of the window or the
     * scaling (updateView, invalidate) clears it; asking takes the rebuild that follows as done.
     */
    protected boolean isCacheValid()
    {
        final boolean valid = cacheValid;
        cacheValid = true;
        return valid;
    }

    /** The gain applied to each value: the view's vertical zoom. */
    public double getGain()
    {
        return zoom;
    }

    /** The offset added to every value after the gain. */
    public double getOffset()
    {
        return offset;
    }

    /** The value the plot is centred on: the zero of the source, moved by the offset. */
    public double getPlayheadPosition()
    {
        return offset;
    }

    /** Whether the values are drawn around the centre line: when the view is offset from zero. */
    public boolean isMirrored()
    {
        return offset != 0.0;
    }

    /** The width of the plotted line: one pixel at the view's display scale. */
    public double getLineScale()
    {
        return getScale();
    }

    /** Room kept above the plot, so that the line is not cut at the edge: half its width. */
    public long getTopMargin()
    {
        return (long) Math.ceil(getLineScale() / 2.0);
    }

    /** Room kept below the plot: half the line width. */
    public long getBottomMargin()
    {
        return (long) Math.ceil(getLineScale() / 2.0);
    }

    /** The pixel row of a value: 1 at the top margin, 0 at the bottom margin. */
    public double toPixel(final double value)
    {
        final double top = getTopMargin();
        final double span = getHeight() - top - getBottomMargin();
        return top + (1.0 - value) * span;
    }

    /** The view's palette: the colour it resolves from the palette it inherits. */
    @Override
    public Palette3 getPalette()
    {
        return new Palette3(super.getPalette().colorFor(this));
    }

    /** Drops what the view cached and draws it again. */
    public void invalidate()
    {
        cacheValid = false;
        repaint();
    }

    protected void setActive(final boolean active)
    {
        this.active = active;
    }

    protected void setStart(final double start)
    {
        this.start = start;
    }

    protected void setEnd(final double end)
    {
        this.end = end;
    }

    protected void setZoom(final double zoom)
    {
        this.zoom = zoom;
    }

    protected void setOffset(final double offset)
    {
        this.offset = offset;
    }

    /** Takes the window and scaling as they are now: the first sample shown follows the start. */
    protected void updateView()
    {
        sampleStart = (int) Math.max(0.0, Math.floor(start));
        invalidate();
    }
}
