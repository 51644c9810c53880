package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/**
 * An item of a title area: the component that the track automation title area type makes for
 * each of its entries. It is a timeline base, and so a group of the model, with no parts of its
 * own. (The browser's filter entries are unnamed.FilterItem; the two only share the name.)
 */
public class FilterItem extends AbstractTimelineBase {
    public FilterItem() {
    }
}
