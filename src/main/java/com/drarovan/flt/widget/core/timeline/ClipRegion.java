package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.renderer.OverlayPainter;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;
import java.util.Collections;

import unnamed.ClipTimelineView;
import unnamed.CrossingSource;
import unnamed.ClipWidgetModel;
import unnamed.Component;
import unnamed.MidiNoteTarget;
import unnamed.GestureEvent;
import unnamed.InputModifiers;
import unnamed.Metrics;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.MouseDragInteraction;
import unnamed.NoteSink;
import unnamed.Painter;
import unnamed.PresetSourceBase;
import unnamed.ParameterValue;
import unnamed.SelectionHost;
import unnamed.TimelineContext;
import unnamed.ViewContext;
import unnamed.WidgetHost;

/**
 * Base of the widgets that show a region of a clip over time: it maps time to pixels across the
 * widget's width, paints the layers of the region, and turns clicks and drags into
 * interactions. Subclasses paint the content and say what can be dropped on them.
 */
public abstract class ClipRegion extends AutomationTimelineBase
{
    private WidgetHost hostModel;
    private SelectionHost selectionHost;
    private double startTime;
    private double endTime = 1.0;
    private boolean slotsSetUp;
    private boolean selectionSetUp;

    protected ClipRegion()
    {
    }

    /** The note target the clip's items are drawn from and dropped to: the sequence's target. */
    protected MidiNoteTarget getItemSource()
    {
        return getNoteTarget();
    }

    protected void setHostModel(final WidgetHost hostModel)
    {
        this.hostModel = hostModel;
    }

    public WidgetHost getHostModel()
    {
        return hostModel;
    }

    /** Attaches the host model; with repaintNow the region is repainted for it at once. */
    protected void init(final WidgetHost host, final boolean repaintNow)
    {
        setHostModel(host);
        if (repaintNow)
        {
            repaint();
        }
    }

    /** The source (clip) of the host model, or null while there is none. */
    public PresetSourceBase getSource()
    {
        return hostModel instanceof ClipWidgetModel ? ((ClipWidgetModel) hostModel).getSource() : null;
    }

    /** The timeline view of the host model, or null while there is none. */
    public ClipTimelineView getTimelineView()
    {
        return hostModel instanceof ClipWidgetModel ? ((ClipWidgetModel) hostModel).getView() : null;
    }

    public SelectionHost getSelectionHost()
    {
        return selectionHost;
    }

    protected void setSelectionHost(final SelectionHost selectionHost)
    {
        this.selectionHost = selectionHost;
    }

    /** The widget's context: its host model seen as the context of its items. */
    public Object getWidgetContext()
    {
        return hostModel;
    }

    /** Sets up the slots of the region's lanes. */
    protected void setupSlots()
    {
        slotsSetUp = true;
    }

    /** Starts following the selection of the host. */
    protected void setupSelection()
    {
        selectionSetUp = true;
    }

    public boolean isSetUp()
    {
        return slotsSetUp && selectionSetUp;
    }

    public void dispose()
    {
        hostModel = null;
        selectionHost = null;
    }

    /** The items shown; none by default. */
    public Collection getItems()
    {
        return Collections.emptyList();
    }

    public Context2 getContext2()
    {
        return null;
    }

    /** The time range shown across the widget's width. */
    public void setTimeRange(final double startTime, final double endTime)
    {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** The time at x pixels from the widget's left edge. */
    public double toTime(final double x)
    {
        final long width = Math.max(1L, getWidth());
        return startTime + (endTime - startTime) * x / width;
    }

    /** The pixels from the left edge at time. */
    public double toPixels(final double time)
    {
        return (time - startTime) * Math.max(1L, getWidth()) / (endTime - startTime);
    }

    public double toPixelsX(final double time)
    {
        return toPixels(time);
    }

    /** The shortest side of the widget, which decides how much detail is painted. */
    public double getMinSize()
    {
        return Math.min(getWidth(), getHeight());
    }

    /** The crossings that positions dropped or dragged on the region snap to: the widget's hit area. */
    public CrossingSource getCrossingSource()
    {
        return getCrossingSource(false, false);
    }

    /** The crossings of the region; the mute/solo and instrument modes do not change a region's. */
    public CrossingSource getCrossingSource(final boolean muteSoloMode, final boolean hideInstrumentMode)
    {
        return getDefaultHitArea();
    }

    /** The time one grid step spans at the current size. */
    public double getGridSpan()
    {
        return (endTime - startTime) / Math.max(1.0, getWidth() / 16.0);
    }

    /** A height of the metrics, in whole pixels of this widget (ClipWidget sizes itself with it). */
    public long getDoubleHeight(final Metrics metrics)
    {
        return getDoubleHeight(metrics.getPixels());
    }

    public long getDoubleHeight(final long pixels)
    {
        return scaledPixels(pixels);
    }

    public LongSize getSize()
    {
        return new LongSize(getWidth(), getHeight());
    }

    /** Whether the region's clip can be played from here. */
    public boolean isPlayable()
    {
        return hostModel != null;
    }

    /** The painter of what is drawn over the region's lanes; none by default. */
    protected OverlayPainter getLane()
    {
        return graphics -> { };
    }

    protected abstract void paintContent(GraphicsContext graphics, double minValue, double maxValue, LongRectangle updateArea);

    protected abstract void paintTrackBackground(GraphicsContext graphics);

    protected abstract void paintBorder(GraphicsContext graphics, double startValue, double endValue, LongRectangle updateArea);

    protected abstract void paintPointer(Painter painter, double startValue, double endValue);

    /** Paints the events of the region's source between two times through the sink. */
    public void paintRegion(NoteSink sink, double start, double end)
    {
        final PresetSourceBase source = getSource();
        if (source != null) {
            unnamed.AutomationRenderer.renderRange(source, sink, start, end, unnamed.Defaults.create());
        }
    }

    public abstract WidgetTheme getWidgetTheme();

    /** The timeline context of slot; none by default. */
    public TimelineContext getTimelineContext(final ModulatedParameter slot)
    {
        return null;
    }

    /** Called while something is dragged over the region; the region ignores it by default. */
    protected void onDragOver(final double time, final double value, final GestureEvent event, final ModulatedParameter slot, final ViewContext timeline, final ParameterValue target)
    {
    }

    /** Called for a gesture on the region; the region ignores it by default. */
    protected void onGesture(final GestureEvent event)
    {
    }

    /** The interaction a click starts; none by default. */
    protected MouseDragInteraction createInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers,
            final double minValue, final double maxValue, final GraphicsContext graphics, final LongRectangle updateArea)
    {
        return null;
    }
}
