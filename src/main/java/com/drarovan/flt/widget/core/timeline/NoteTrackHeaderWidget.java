/*
 * Singleton type descriptor for note-track headers. It is registered under
 * "note_track_timeline_header_widget" with id 3297, names TrackTimelineHeaderWidget.INSTANCE4 as
 * its supertype, and describes NoteHeaderModel objects under the package path "core/timeline".
 * Both factory hooks, for a timeline base and for a group, return a fresh NoteHeaderModel from
 * newHeaderModel. NoteHeaderModel therefore has to be both an AbstractTimelineBase and a Group.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class NoteTrackHeaderWidget extends TrackTimelineHeaderWidget {
    public static final NoteTrackHeaderWidget INSTANCE5;

    static {
        INSTANCE5 = new NoteTrackHeaderWidget();
    }

    /**
     * The constructor is private, so INSTANCE5 is the only instance.
     */
    private NoteTrackHeaderWidget() {
        super("note_track_timeline_header_widget", 3297);
    }

    @Override
    public void initSuperTypes() {
        this.addSuperType(TrackTimelineHeaderWidget.INSTANCE4);
    }

    @Override
    protected void addProperties(final List list) {
        super.addProperties(list);
    }

    @Override
    public void completeRegistration() {
        super.completeRegistration();
    }

    @Override
    public Class getObjectClass() {
        return NoteHeaderModel.class;
    }

    protected NoteHeaderModel newHeaderModel() {
        return new NoteHeaderModel();
    }

    @Override
    public boolean isAbstract() {
        // Not abstract, so the factory hooks below are used to make NoteHeaderModel objects.
        return false;
    }

    @Override
    public String getPackagePath() {
        return "core/timeline";
    }

    @Override
    protected AbstractTimelineBase newTimelineBaseInstance() {
        return this.newHeaderModel();
    }

    @Override
    protected Group newGroupInstance() {
        return this.newHeaderModel();
    }
}
