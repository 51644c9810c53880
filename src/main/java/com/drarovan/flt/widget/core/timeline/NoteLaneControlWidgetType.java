/*
 * Describes the note lane control widget kind as one shared instance: it registers one default
 * setting, names NoteLaneControlWidgetBase as the widget class, is enabled by default and files
 * under core/timeline; the protected constructor lets subclasses supply their own name and number.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.PeerLayout;

public class NoteLaneControlWidgetType extends PeerLayout {

    public static final NoteLaneControlWidgetType INSTANCE = new NoteLaneControlWidgetType();

    private NoteLaneControlWidgetType() {
        super("note_lane_control_widget", 2543);
    }

    protected NoteLaneControlWidgetType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initSettings() {
        addSetting(PeerLayout.DEFAULT);
    }

    @Override
    public Class widgetClass() {
        return NoteLaneControlWidgetBase.class;
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }
}
