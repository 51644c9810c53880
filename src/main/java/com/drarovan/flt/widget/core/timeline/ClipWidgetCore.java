package com.drarovan.flt.widget.core.timeline;


/**
 * Core widget of the clip widgets.
 */
public abstract class ClipWidgetCore extends com.drarovan.flt.widget.core.timeline.CoreWidget {

    protected ClipWidgetCore() {
    }
}
