/*
 * A selectable item base whose isSelectable always answers true.
 */
package com.drarovan.flt.widget.core.timeline;

public class SelectableTimelineItem
    extends SelectableItemBase {
    protected SelectableTimelineItem() {
    }

    @Override
    protected boolean isSelectable() {
        return true;
    }

}
