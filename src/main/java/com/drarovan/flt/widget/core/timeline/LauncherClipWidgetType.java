/*
 * Holds one shared detail editor title area widget type, made once when the class loads.
 */
package com.drarovan.flt.widget.core.timeline;


/**
 * Type of the launcher clip widgets.
 */
public class LauncherClipWidgetType extends com.drarovan.flt.widget.core.timeline.DetailEditorTitleAreaWidget {

    /**
     * Registered under the name launcher_clip_widget_type with id 0.
     */
    public static final LauncherClipWidgetType INSTANCE = new LauncherClipWidgetType("launcher_clip_widget_type", 0);

    protected LauncherClipWidgetType(String name, int id) {
        super(name, id);
    }
}
