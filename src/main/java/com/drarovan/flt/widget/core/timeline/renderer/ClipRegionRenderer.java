package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipWidget;
import com.drarovan.graphics.GraphicsContext;

/**
 * Renders the items from index to endIndex of a clip widget's region into an update area, in the
 * state given by its flags: enabled, compact, selected, and active.
 */
public class ClipRegionRenderer implements unnamed.TimelineRenderer
{
    private final GraphicsContext graphics;
    private final ClipWidget widget;
    private final ClipWidget host;
    private final Object filter;
    private final int index;
    private final int endIndex;
    private final LongRectangle updateArea;
    private boolean enabled = true;
    private boolean compact;
    private boolean selected;
    private boolean state;

    public ClipRegionRenderer(final GraphicsContext graphics, final ClipWidget widget, final ClipWidget host, final Object filter,
            final int index, final int endIndex, final LongRectangle updateArea)
    {
        this.graphics = graphics;
        this.widget = widget;
        this.host = host;
        this.filter = filter;
        this.index = index;
        this.endIndex = endIndex;
        this.updateArea = updateArea;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setCompact(final boolean compact)
    {
        this.compact = compact;
    }

    public void setSelected(final boolean selected)
    {
        this.selected = selected;
    }

    public void setState(final boolean state)
    {
        this.state = state;
    }

    public int getIndex()
    {
        return index;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isCompact()
    {
        return compact;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public boolean isActive()
    {
        return state;
    }

    /** An active pass draws the primary automation targets; an inactive one the secondary ones. */
    @Override
    public boolean showsPrimary()
    {
        return state;
    }

    @Override
    public boolean showsSecondary()
    {
        return !state;
    }

    /** A compact pass draws the lanes simplified. */
    @Override
    public boolean isDetailed()
    {
        return !compact;
    }

    /** A disabled pass draws the locked lanes apart, over the others. */
    @Override
    public boolean splitsLocked()
    {
        return !enabled;
    }

    /** A compact pass draws the lines of the lanes (0); a full one their points (1). */
    @Override
    public int getDrawMode()
    {
        return compact ? 0 : 1;
    }

    /** The pass's drawing options as flags: 1 dimmed (disabled), 8 selected. */
    @Override
    public int getDrawFlags()
    {
        int flags = 0;
        if (!enabled)
        {
            flags |= 1;
        }
        if (selected)
        {
            flags |= 8;
        }
        return flags;
    }

    /** The overlay is drawn only for items in the index range, while the pass is active. */
    @Override
    public boolean hasOverlay()
    {
        return state && endIndex >= index;
    }

    /** A compact pass draws no overlay. */
    @Override
    public boolean isOverlaySuppressed()
    {
        return compact;
    }

    /** The pass keeps no state of a run: its flags say how every run is drawn. */
    @Override
    public void begin(final double start, final double end, final int minValue, final int maxValue)
    {
    }

    @Override
    public void end()
    {
    }
}
