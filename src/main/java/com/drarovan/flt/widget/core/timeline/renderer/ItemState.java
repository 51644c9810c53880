/*
 * Immutable holder pairing a ValueItem with its selected, hovered and enabled flags; all are set
 * once in the constructor and read through getters.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.ValueItem;

public class ItemState
{
    private final ValueItem item;
    private final boolean selected;
    private final boolean hovered;
    private final boolean enabled;

    public ItemState(final ValueItem item, final boolean selected, final boolean hovered, final boolean enabled)
    {
        this.item = item;
        this.selected = selected;
        this.hovered = hovered;
        this.enabled = enabled;
    }

    public ValueItem getItem()
    {
        return item;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public boolean isHovered()
    {
        return hovered;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
