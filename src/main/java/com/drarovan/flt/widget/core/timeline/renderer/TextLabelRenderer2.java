/*
 * Draws marker names as labels on a cue ruler, each starting ten units right of its marker and
 * shortened to end 20 pixels before the next marker in the ruler's sequence. A label is hidden
 * when fewer than 25 pixels remain. Label width comes from measuring the text, plus bearing and
 * 15, using a temporary graphics context when none is attached. beginPass, measure and endPass let
 * callers measure bounds outside painting: beginPass loads the sequence as state, and endPass must
 * get the same arguments before it clears that state.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.CueMarkerRuler;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.ThemeBinding;
import com.drarovan.flt.widget.theme.ThemePalette;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;
import com.drarovan.base.geom.LongRectangle;

import unnamed.Color3;
import unnamed.Component;
import unnamed.FontStyle;
import unnamed.ItemFilter;
import unnamed.ItemSequence;
import unnamed.ItemShape;
import unnamed.NamedItem;
import unnamed.NoteSelection;
import unnamed.TextAlignment;
import unnamed.TimelineItem;
import unnamed.WidgetLayout;

public class TextLabelRenderer2
    extends AbstractChevronRenderer
{

    /** The time range and format of the open measuring pass; the format is null outside a pass. */
    private double passStart;
    private double passEnd;
    private unnamed.TimeFormat passFormat;

    public TextLabelRenderer2(
        final GraphicsContext gc, final CueMarkerRuler ruler, final RenderContext renderContext, final NoteSelection selection, final LongRectangle area)
    {
        super(gc, ruler, renderContext, selection, area);
    }

    /**
     * Opens a measuring pass over the time range, with times shown in the format: the renderer holds
     * the sequence of its ruler, as in a paint pass, so that a label ends before the next marker.
     */
    public void beginPass(final double start, final double end, final unnamed.TimeFormat format)
    {
        // Passes cannot nest; this check runs only with JVM assertions enabled.
        assert passFormat == null;
        this.passStart = start;
        this.passEnd = end;
        this.passFormat = format;
        final Object sequence = getSequenceTimeline().getContext();
        // A ruler context that is not an ItemState is installed as a null state.
        setState(start, end - start, sequence instanceof unnamed.ItemState ? (unnamed.ItemState) sequence : null);
    }

    /** The bounds the item's label takes, measured inside a pass. */
    public com.drarovan.base.geom.DoubleRectangle measure(final Object item, final ItemFilter owner, final unnamed.PaintTarget target,
        final double start, final double end, final double offset, final long flags)
    {
        assert passFormat != null;
        return computeBounds(item, owner, target, start, end, offset, flags);
    }

    /** Closes the pass that beginPass opened over the same range and format. */
    public void endPass(final double start, final double end, final unnamed.TimeFormat format)
    {
        // The format is compared by identity and the times by exact equality, so the same objects
        // and values given to beginPass must be passed back.
        assert format == passFormat && start == passStart && end == passEnd;
        this.passFormat = null;
        clearState(start, end - start, null);
    }

    @Override
    protected void drawItemShape(final GraphicsContext gc, final ItemShape shape, final double d, final TimelineItem item, final boolean b, final boolean b2, final double n, final double y, final double width,
        final double height)
    {
        drawLabel( gc, (NamedItem)shape, d, n, y, width, height );
    }

    protected void drawLabel( GraphicsContext gc, NamedItem item, double d, double n, double y, double width, double height )
    {
        // An empty truncated name means no room, so neither the background box nor the text is
        // drawn.
        final String s = getTruncatedName(item, d);
        if (s.isEmpty()) {
            return;
        }
        SequenceTimelineWidgetBase timeline = getSequenceTimeline();
        final ThemeBinding themeBinding = timeline.getThemeBinding();
        final ThemePalette theme = themeBinding.getTheme().getPalette();

        FontStyle fontStyle = themeBinding.getStyles().getDefaultStyle();

        gc.setTextColor( fontStyle.getColor() );
        // The text uses colorFor's fixed grey, while the box is filled with the theme's text
        // colour set on the next line.
        Color3 color = colorFor(item, null, null);
        gc.setColor( theme.getTextColors().resolve( timeline ) );

        // The box starts two steps right of n and is 15 narrower than the given width, matching
        // the 15 that unsetValue adds to the measured width.
        int i = (int)(2 * getStepSize());
        gc.drawRect(n + i, y, width - 15, height);
        gc.fillPath();

        gc.setFont((timeline.getFontProvider().getFont(fontStyle, timeline)));
        FontExtents extents = gc.getFontExtents();
        // Vertically centres the text within the label height
        gc.drawText(n + i, 0.5 * (height - (extents.getAscent() + extents.getDescent())) + extents.getAscent(), s, color);
    }

    @Override
    protected double computeStart(final Object o, final double n)
    {
        // Example: a marker at pixel 200 and toModelLength(10) = 10 put the label start at 210.
        return TimelineGridSnap.truncateToLong(this.toPixels(this.startTicks(o, n, 0)))
            + this.toModelLength(10L);
    }

    @Override
    protected double computeEnd(final Object o, final double n)
    {
        // The label end is its start plus the measured text width from unsetValue.
        return this.computeStart(o, n) + this.unsetValue(o, n);
    }

    @Override
    protected double clampedStart(final Object o, final double n)
    {
        // Labels are not clamped to the visible bounds, unlike BaseItemRenderer.
        return this.computeStart(o, n);
    }

    @Override
    protected double clampedEnd(final Object o, final double n) {
        return this.computeEnd(o, n);
    }

    @Override
    protected double rawValue(final Object o, final double n)
    {
        return this.unsetValue(o, n);
    }

    @Override
    protected double unsetValue(final Object o, final double n)
    {
        final SequenceTimelineWidgetBase timeline = this.getSequenceTimeline();
        GraphicsContext gc = this.getGraphics();
        GraphicsContext tempContext = null;
        if (gc == null) {
            // Without attached graphics, a context is created from the font provider's factory and
            // checked with assertValid after measuring.
            tempContext = gc = timeline.getFontProvider().getContextFactory().createContext();
        }
        FontStyle style = timeline.getThemeBinding().getStyles().getDefaultStyle();
        final FontProvider font = timeline.getFontProvider().getFont(style, timeline);
        gc.setTextColor( style.getColor() );
        gc.setFont(font);
        final TextExtents extents = gc.measureText( this.getTruncatedName((NamedItem)o, n) );
        if (tempContext != null) {
            tempContext.assertValid();
        }
        // Example: text width 40 and bearing 1 give 40 + 1 + 15 = 56.
        return extents.getWidth() + extents.getBearingX() + 15.0;
    }

    public String getTruncatedName(final NamedItem item, final double d)
    {
        final String name = item.getName();
        final ItemSequence sequence = this.getState();
        int i = sequence.indexOf(item);
        double n2;
        // A negative index is negated and used as the next marker's index: −3 reads
        // sequence.get(3) when the sequence has more than three items.
        if (i < 0) {
            i = -i;
            if (i < sequence.size()) {
                n2 = sequence.get(i).getPosition();
            }
            else {
                n2 = Double.MAX_VALUE;
            }
        }
        else if (i < sequence.size() - 1) {
            n2 = sequence.get(i + 1).getPosition();
        }
        else {
            // The last marker has no next one, so Double.MAX_VALUE leaves its label unbounded.
            n2 = Double.MAX_VALUE;
        }
        // Available width is the next marker's pixel minus 20 minus the label start: next at 300
        // and start at 150 give 130; the cast turns a huge pixel value into Long.MAX_VALUE.
        final long n3 = (long)(this.toPixels(n2) - 20.0 - this.computeStart(item, d));
        if (n3 < 25L) {
            return "";
        }
        // Truncates with "..." and right alignment, using getFont, which picks the selected style,
        // while drawLabel and unsetValue use the default style.
        return WidgetLayout.truncate(name, TextAlignment.RIGHT, this.getFont(), n3, "...");
    }

    public FontProvider getFont()
    {
        final SequenceTimelineWidgetBase timeline = this.getSequenceTimeline();
        final ThemeBinding themeBinding = timeline.getThemeBinding();
        return timeline.getFontProvider().getFont(themeBinding.getStyles().getSelectedStyle(), this.getSequenceTimeline());
    }

    @Override
    protected double measureOffset(final Object o, final double n)
    {
        // Labels span the full timeline height from a top of 0.
        return this.getSequenceTimeline().getHeight();
    }

    @Override
    protected double measureValue(final Object o, final double n, final ItemFilter filter, final TimelineItem item)
    {
        return 0.0;
    }

    public SequenceTimelineWidgetBase getSequenceTimeline()
    {
        // Casts the context; a context that is not a SequenceTimelineWidgetBase throws
        // ClassCastException.
        return (SequenceTimelineWidgetBase)super.getContext2();
    }

    @Override
    public Color3 colorFor(final Object o, final TimelineItem item, final ItemFilter filter)
    {
        // Ignores every argument and returns a new light grey on each call.
        return new Color3(0.7f, 0.7f, 0.7f);
    }


    @Override
    public TimelineWidget2 getContext2() {
        // Both accessors return the same sequence timeline, so context and model are one object
        // here.
        return this.getSequenceTimeline();
    }

    @Override
    public Component getModel() {
        return this.getSequenceTimeline();
    }
}
