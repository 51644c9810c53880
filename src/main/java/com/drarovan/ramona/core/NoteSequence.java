package com.drarovan.ramona.core;

/**
 * The note sequence a widget shows: the widget and the property of its descriptor that holds the
 * sequence. Expressions refer to it under the name "note_sequence".
 */
public class NoteSequence extends ModelRef {

    public NoteSequence(Object owner, Object property) {
        super(owner, property);
    }

    /**
     * The theme of the widget that shows the sequence (the timeline ruler that created it), or
     * null when its owner is no such widget.
     */
    public com.drarovan.flt.widget.theme.WidgetTheme getTheme() {
        final Object owner = getTarget();
        return owner instanceof com.drarovan.flt.widget.core.timeline.TimelineRuler
                ? ((com.drarovan.flt.widget.core.timeline.TimelineRuler) owner).getTheme() : null;
    }
}
