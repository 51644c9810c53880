package com.drarovan.flt.widget.core.timeline;

import unnamed.LaneElement;

/**
 * Element of a timeline that has a timing, the instances that TimingSource describes.
 */
public abstract class TimelineElement extends LaneElement {

    protected TimelineElement() {
    }
}
