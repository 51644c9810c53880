package com.drarovan.flt.widget.core.timeline;


/**
 * Core widget of the clip widgets: a clip widget seen as its core handle (ClipWidgetBase.getCoreHandle).
 */
public abstract class ClipWidgetCore extends ClipWidgetBase {

    protected ClipWidgetCore() {
    }
}
