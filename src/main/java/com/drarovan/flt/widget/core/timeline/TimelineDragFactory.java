package com.drarovan.flt.widget.core.timeline;

/**
 * Makes the widgets that a timeline shows while something is dragged over it.
 */
class TimelineDragFactory {

    TimelineDragFactory() {
    }
}
