/*
 * Component model that builds one of two widgets from a Boolean flag. True gives a
 * TimelineRowWidget for the source and the owner's info. False looks up the track editor for the
 * model's track and the source in the owner's core session, then builds an ArrangerTimeline for
 * the document with it.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.ComponentModel;
import unnamed.Component;
import unnamed.MidiNoteTarget;
import unnamed.NoteClipboardDevice;
import unnamed.TrackNoteEditor;

class WidgetCreator implements ComponentModel {

    final MidiNoteTarget source;
    final NoteClipboardDevice model;
    final GroupTrack document;
    final TimelineNode owner;

    WidgetCreator(TimelineNode owner, MidiNoteTarget source, NoteClipboardDevice model, GroupTrack document) {
        this.owner = owner;
        this.source = source;
        this.model = model;
        this.document = document;
    }

    public Component buildWidget(Boolean param) {
        TrackNoteEditor session;
        if (param) {
            return TimelineRowWidget.create(source, owner.info);
        }
        session = owner.getCore().getSession().findTrackEditor(model.getTrack(), source);
        return ArrangerTimeline.create(document, session);
    }

    @Override
    public Component createWidget(Object param) {
        return buildWidget((Boolean) param);
    }
}
