package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.MidiNoteTarget;

/**
 * Makes the two widgets a clip's timeline flips between: the full content editor and the simple
 * preview.
 */
public class ClipWidgetFactory {
    private final AbstractClipTimelineWidget owner;

    public ClipWidgetFactory(final AbstractClipTimelineWidget owner) {
        this.owner = owner;
    }

    public Component createContent(final unnamed.ClipEditTarget clip) {
        return owner.createContentWidget(clip);
    }

    public Component createSimple(final unnamed.ClipEditTarget clip) {
        return owner.createSimpleWidget(clip);
    }
}
