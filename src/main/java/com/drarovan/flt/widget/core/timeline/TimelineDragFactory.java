package com.drarovan.flt.widget.core.timeline;

/**
 * Makes the widgets that a timeline shows while something is dragged over it.
 */
class TimelineDragFactory {

    /** The header panel the widgets are made for: its application's icons and its popup handler. */
    final HeaderPanel owner;

    TimelineDragFactory(final HeaderPanel owner) {
        this.owner = owner;
    }
}
