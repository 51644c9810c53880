package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/**
 * Core widget of the timeline editors.
 */
public abstract class CoreWidget extends AbstractTimelineBase {

    protected CoreWidget() {
    }
}
