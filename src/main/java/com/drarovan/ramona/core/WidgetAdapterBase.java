package com.drarovan.ramona.core;

import unnamed.TimelineEditor;
import unnamed.WidgetSource;

/**
 * Adapts the items of a timeline editor or of a widget source to widgets.
 */
public class WidgetAdapterBase {

    private final Object source;

    protected WidgetAdapterBase(TimelineEditor timeline) {
        this.source = timeline;
    }

    protected WidgetAdapterBase(WidgetSource source) {
        this.source = source;
    }

    /** The widgets of a device parameter (PluginDeviceParameterAtom's widget adapter). */
    protected WidgetAdapterBase(com.drarovan.flt.document.core.master.device.BaseParameter parameter) {
        this.source = parameter;
    }

    /** The timeline editor or the widget source that the widgets are made for. */
    public Object getSource() {
        return source;
    }
}
