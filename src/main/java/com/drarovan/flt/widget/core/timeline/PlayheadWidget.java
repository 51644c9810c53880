/*
 * Draws the playback-position marker for a TimelineWidget2. When the position changes while the
 * widget is visible, only the marker's old and new areas are repainted. The marker itself is drawn
 * by a PlayheadRenderer, and only when the model's timeline settings show the playhead.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions;
import unnamed.Paintable;
import unnamed.Widgets;

public class PlayheadWidget extends com.drarovan.flt.widget.core.timeline.PlaybackPositionBase {

    public static PlayheadWidget create(TimelineWidget2 model) {
        final PlayheadWidget widget = new PlayheadWidget();
        widget.initialize(model);
        widget.postInit();
        assert (Assertions.check(widget.isValid()));
        return widget;
    }

    protected PlayheadWidget() {
    }

    protected final void initialize(TimelineWidget2 model) {
        // The model must be non-null; this is checked only when assertions are enabled.
        assert (Assertions.check((model != null)));
        super.initBase();
        this.initDefaults();
        // The model is stored before the renderer is created, and the renderer is handed this
        // widget.
        this.model = model;
        this.setPaintable((Paintable) Widgets.wrap(model, false));
        this.renderer = new com.drarovan.flt.widget.core.timeline.renderer.PlayheadRenderer(this);
    }

    private TimelineWidget2 model;
    private com.drarovan.flt.widget.core.timeline.renderer.PlayheadRenderer renderer;

    public TimelineWidget2 getModel() {
        return this.model;
    }

    @Override
    protected void updatePlaybackPosition(final double position) {
        if (this.isVisible()) {
            // Repaint the old and the new marker area, as one area when they overlap
            final LongRectangle oldBounds = renderer.getMarkerRect(this.getPlaybackPosition());
            super.updatePlaybackPosition(position);
            final LongRectangle newBounds = renderer.getMarkerRect(position);
            if (oldBounds.intersects(newBounds)) {
                this.repaint(newBounds.union(oldBounds));
            } else {
                this.repaint(oldBounds);
                this.repaint(newBounds);
            }
        } else {
            // While hidden, the position is still updated but nothing is repainted.
            super.updatePlaybackPosition(position);
        }
    }

    @Override
    protected boolean allowsZoom() {
        return true;
    }

    @Override
    protected void paintContent(final GraphicsContext graphics) {
        // The base content is painted first so the marker lies on top.
        super.paintContent(graphics);
        if (model.getTimelineSettings().isShowPlayhead()) {
            renderer.draw(graphics, this.playbackPosition);
        }
    }

}
