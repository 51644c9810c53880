package com.drarovan.flt.widget.core.timeline;

/**
 * Base of the support objects that timelines are built on.
 */
public class TimelineSupportBase {

    protected TimelineSupportBase() {
    }
}
