package com.drarovan.flt.widget.core.timeline;

/**
 * Type of the timeline editors: the shared descriptor that TimelineEditorBase hands out for its
 * type accessors and resolves its presenter through.
 */
public class StyleRegistry extends TimelineToolbarWidget {

    public static final StyleRegistry DEFAULT = new StyleRegistry("timeline_editor_style_registry", 0);

    protected StyleRegistry(String name, int id) {
        super(name, id);
    }
}
