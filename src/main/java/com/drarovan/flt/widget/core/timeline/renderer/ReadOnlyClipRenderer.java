/*
 * Draws note-driven automation lines for a clip as a locked, read-only layer. Only Note items get
 * line segments. Their colour is NoteColors.velocityColor under the recorded slot's note colour
 * setting, blended 80% toward white and faded by 0.333 in outer scope. A value's vertical position
 * is NoteValueMapping.mapValue followed by TimelineGridSnap.valueToPosition, using the clip
 * model's lane height, top offset, content height and the step size. The dimmed flag replaces the
 * inherited line start with a thin translucent grey.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineLayout;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ViewSettings;
import unnamed.TimedObject;
import unnamed.ItemFilter;
import unnamed.LineStyle;
import unnamed.Note;
import unnamed.TimelineItem;
import unnamed.NoteSelection;
import unnamed.AbstractSlotContainer;
import unnamed.ValueContext;
import unnamed.TimelineSlot;
import unnamed.Component;
import unnamed.NoteColorMode;
import unnamed.LineOptions;
import unnamed.NoteValueMapping;
import unnamed.ValueProvider;
import unnamed.PaintTarget;

public class ReadOnlyClipRenderer extends AutomationLineRenderer
{

    /**
     * Set once by the constructor and read only in paintLineStart.
     */
    private boolean dimmed;


    public ReadOnlyClipRenderer(final GraphicsContext graphics, final ViewSettings viewSettings,
                                final NoteTimelineWidget timelineWidget, final RenderContext context,
                                final TimelineLayout layout, final NoteSelection selection,
                                final LongRectangle myVisibleTimeRange, final boolean dimmed, final LineOptions lineOptions)
    {
        // Passes false, an offset time of 0, and the clip's lane height cast to int as the row
        // height.
        super(graphics, timelineWidget, context, layout, selection, myVisibleTimeRange, false, lineOptions, 0, (int) timelineWidget.getLaneHeight());
        this.dimmed = dimmed;
    }


    @Override
    protected boolean isReadOnly()
    {
        return true;
    }


    @Override
    public boolean isLocked()
    {
        return true;
    }


    @Override
    public boolean accepts(final TimelineSlot slot, final PaintTarget targetSlot)
    {
        // The slot is not consulted; acceptance depends only on the target's getPeerHandler.
        return targetSlot.getPeerHandler();
    }


    @Override
    protected void drawSegment(final GraphicsContext graphics, final LineStyle lineStyle, final double trackY, final ItemFilter item,
                               final TimelineItem trackItem, final double width, final double minimumItemWidth, final boolean shaded, final boolean trackMode,
                               final double x0, final double y0, final double x1, final double y1, final boolean trailing)
    {
        // Items that are not Notes produce no segment.
        if (item instanceof Note)
        {
            super.drawSegment(graphics, lineStyle, trackY, item, trackItem, width, minimumItemWidth, shaded, trackMode, x0, y0, x1, y1,
                    trailing);
        }
    }


    @Override
    public Color3 createColor(final boolean enabled, final boolean outerScope, final ItemFilter item, final TimelineItem trackItem)
    {
        // With no track item the inherited colour is used; otherwise the item must be a Note, or
        // the cast throws a ClassCastException.
        if (trackItem != null)
        {
            final Note note = (Note) item;
            final AbstractSlotContainer slotContainer = (AbstractSlotContainer) getCommandRegistry().getRecordedSlot();
            NoteColorMode value = slotContainer.getNoteColorSetting().getValue();
            final Color3 color = NoteColors.velocityColor(trackItem.getPaletteIndex(), note.getVelocity(), item.getNoteSettings(),
                    note.getKeyIndex(), 1.0f, value);

            final Color3 blend = color.blend(Color3.WHITE, 0.8f);
            // E.g. a velocity colour is first mixed 80% toward white, then faded by 0.333 only
            // when outerScope is true.
            return outerScope ? blend.fade(0.333f) : blend;
        }
        return super.createColor(enabled, outerScope, item, trackItem);
    }


    @Override
    protected void paintLineStart(final GraphicsContext graphics, final ItemFilter item, final TimelineItem trackItem)
    {
        if (dimmed)
        {
            // The dimmed style skips the inherited start; e.g. a graphics scale of 2 gives a line
            // width of 3 in dark grey at 0.4 alpha.
            graphics.setLineWidth(1.5 * graphics.getScale());
            graphics.setColor(new Color3(0.2f, 0.2f, 0.2f, 0.4f));
        }
        else
        {
            super.paintLineStart(graphics, item, trackItem);
        }
    }


    @Override
    protected double computeValue(final Object source, final double time, final ItemFilter item, final TimelineItem trackItem)
    {
        if (item instanceof Note)
        {
            // For Notes the source must be a ValueProvider; its value for the current track or
            // clip is mapped, positioned and snapped with roundToHalfOffset.
            ValueProvider provider = (ValueProvider) source;
            final Note note = (Note) item;
            double val = NoteValueMapping.mapValue(provider.valueAt(getTrackOrClip()), note);

            final NoteTimelineWidget clipModel = getClipModel();
            return TimelineGridSnap.roundToHalfOffset(
                    TimelineGridSnap.valueToPosition(val, clipModel.getLaneHeight(), clipModel.getTopOffset(), clipModel.getContentHeight(), getStepSize()));
        }
        return super.computeValue(source, time, item, trackItem);
    }


    @Override
    public double positionForValue(final double value, final ValueContext valueContext, final TimedObject object, final ViewSettings viewSettings)
    {
        final Note note = (Note) object;
        // A null object maps to value 0. Unlike computeValue, the result is not snapped to a half
        // offset.
        double val = note != null ? NoteValueMapping.mapValue(value, note) : 0f;

        final NoteTimelineWidget clipModel = getClipModel();
        return TimelineGridSnap.valueToPosition(val, clipModel.getLaneHeight(), clipModel.getTopOffset(), clipModel.getContentHeight(),
                getStepSize());
    }


    @Override
    public final ViewSettings resolveViewSettings(final ValueContext valueContext)
    {
        // The value context is ignored; the view settings always come from the application
        // instance.
        return StudioApplication.getInstance().getViewSettings();
    }


    public NoteTimelineWidget getClipModel()
    {
        return (NoteTimelineWidget) super.getModel();
    }


    @Override
    public Component getModel()
    {
        return getClipModel();
    }


    /**
     * The renderer for a timeline that hands its grid mapping in as a plain value mapping
     * (NoteTimelineWidget's grid settings); the view settings are not read by this renderer.
     */
    public ReadOnlyClipRenderer(final GraphicsContext graphics, final unnamed.ValueMapping gridSettings,
                                final NoteTimelineWidget timelineWidget, final RenderContext context,
                                final TimelineLayout layout, final NoteSelection selection,
                                final LongRectangle myVisibleTimeRange, final boolean dimmed, final LineOptions lineOptions)
    {
        // The grid mapping is used when it is also a ViewSettings; otherwise the application's
        // view settings are passed on.
        this(graphics, gridSettings instanceof ViewSettings ? (ViewSettings) gridSettings
                : StudioApplication.getInstance().getViewSettings(), timelineWidget, context, layout, selection,
                myVisibleTimeRange, dimmed, lineOptions);
    }
}
