package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipWidget;
import com.drarovan.graphics.GraphicsContext;

/**
 * Renders the items from index to endIndex of a clip widget's region into an update area, in the
 * state given by its flags: enabled, compact, selected, and active.
 */
public class ClipRegionRenderer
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
}
