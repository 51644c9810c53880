package com.drarovan.flt.widget.core.timeline;

import unnamed.Listenable;
import unnamed.TimelineEditorView;
import unnamed.WarpMode2;

/**
 * Ties a timeline editor view to the track view it shows.
 */
public final class TimelineBindings {
    private TimelineBindings() {
    }

    /** The view is drawn again whenever the track view's follow setting changes. */
    public static void bind(final TimelineEditorView view, final WarpMode2 trackView) {
        final Object follow = trackView.followPlaybackProperty();
        if (follow instanceof Listenable)
            ((Listenable) follow).addListener(event -> view.repaint());
    }
}
