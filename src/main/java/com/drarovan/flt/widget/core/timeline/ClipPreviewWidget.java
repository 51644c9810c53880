/*
 * Stores the model, the note target and the view context of a timeline clip preview, set once
 * through the static create factory, which calls the protected constructor; only the note target
 * is exposed.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipViewContext;
import unnamed.EditorStyle;
import unnamed.MidiNoteTarget;

/**
 * The simple preview of a clip in a timeline: its notes drawn small, without editing.
 */
public class ClipPreviewWidget extends EditorStyle {
    private final Object model;
    private final MidiNoteTarget clip;
    private final ClipViewContext viewContext;

    protected ClipPreviewWidget(final Object model, final MidiNoteTarget clip, final ClipViewContext viewContext) {
        this.model = model;
        this.clip = clip;
        this.viewContext = viewContext;
    }

    public static ClipPreviewWidget create(final Object model, final MidiNoteTarget clip,
            final ClipViewContext viewContext) {
        return new ClipPreviewWidget(model, clip, viewContext);
    }

    /**
     * Returns the note target given to create; the field is final, so it never changes after
     * construction.
     */
    public MidiNoteTarget getClip() {
        return clip;
    }
}
