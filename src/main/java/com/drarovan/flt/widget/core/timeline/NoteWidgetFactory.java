/*
 * Builds an editable ClipTimelineWidget3 for a note reference: the model comes from the note
 * target's state, the bounds from the owner's clip view for this operation and target, and the
 * theme and context from the widget themes and the owner. createWidget is the untyped entry point
 * and requires a NoteRef.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ComponentModel;
import unnamed.MidiNoteTarget;
import unnamed.NoteRef;
import unnamed.WidgetOp;
import unnamed.WidgetThemes;

class NoteWidgetFactory implements ComponentModel {

    final WidgetOp op;
    final TrackOwner owner;

    NoteWidgetFactory(final TrackOwner owner, final WidgetOp op) {
        this.owner = owner;
        this.op = op;
    }

    public Component createNoteWidget(final NoteRef noteRef) {
        final MidiNoteTarget target = noteRef.getTarget();
        final ClipTimelineWidget3 widget = ClipTimelineWidget3.create(target.getNoteState().getModel(),
                this.owner.getClipView().getBounds().getNoteBounds(this.op, target),
                this.owner.getClipIndex(), false);
        widget.setEditable(true);
        widget.setTheme(WidgetThemes.getTheme());
        widget.setContext(this.owner.getTheme().getContextValue());
        return widget;
    }

    @Override
    public Component createWidget(final Object o) {
        return createNoteWidget((NoteRef) o);
    }
}
