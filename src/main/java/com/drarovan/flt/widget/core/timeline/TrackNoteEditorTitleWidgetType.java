/*
 * Describes the track note editor title area as one shared instance: it registers one setting,
 * names TrackNoteEditorTitle as the widget class, is disabled by default and files under
 * core/timeline. createTimelineBase and createGroup both call newModel, so each call returns its
 * own new TrackNoteEditorTitle rather than a shared model.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class TrackNoteEditorTitleWidgetType extends DetailEditorTitleAreaWidget {

    public static final TrackNoteEditorTitleWidgetType INSTANCE7 =
            new TrackNoteEditorTitleWidgetType();

    private TrackNoteEditorTitleWidgetType() {
        super("track_note_editor_title_area_widget", 3181);
    }

    @Override
    public void initSettings() {
        addSetting(DetailEditorTitleAreaWidget.INSTANCE6);
    }

    @Override
    public Class widgetClass() {
        return TrackNoteEditorTitle.class;
    }

    protected TrackNoteEditorTitle newModel() {
        return new TrackNoteEditorTitle();
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        return newModel();
    }

    @Override
    protected Group createGroup() {
        return newModel();
    }
}
