/*
 * Overlay widget that paints the playhead of the clip now playing on a timeline and, in editor
 * mode, a playhead marker along the top edge. attach subscribes to the editor, or outside editor
 * mode to the timeline item, for playing-clip changes; in editor mode it also subscribes for
 * play-position changes. detach removes those same listeners and clears the clip. setClip keeps a
 * repeating 25 ms refresh task scheduled exactly while a clip is set. paint draws the grid lines
 * first, then the top marker, then the clip's playhead view on top.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.TimerTask;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.GridLineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.MarkerRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.TimelineContext;
import unnamed.PlaybackClip;
import unnamed.EventUtils;
import unnamed.TimelineItem;
import unnamed.NoteSelection;
import unnamed.TimelineLayoutHost;
import unnamed.DisplayHost;
import unnamed.AppContext;
import unnamed.TimeGrid;
import unnamed.TimelineEditor;
import unnamed.ValuePair3;
import unnamed.EventHandler;
import unnamed.Assertions2;
import unnamed.Color3;

public class ClipPlaybackWidget extends TimelineOverlayWidget {
    /**
     * The listeners are held in fields so that detach removes the very instances that attach
     * added; a fresh lambda would not match on removal.
     */
    private EventHandler clipChangeListener = event -> onClipChanged((ValuePair3) event);
    private GridLineRenderer renderer;
    private EventHandler repaintListener = event -> onRepaint((ValuePair3) event);
    /**
     * Non-null only while clip is non-null; setClip is the only place that creates or cancels it.
     */
    public TimerTask refreshTask;
    private RefreshCallback refreshCallback = new RefreshCallback(this);
    Color3 defaultColor = Color3.DEFAULT;
    private PlaybackClip clip;

    /**
     * setup must run before completeConstruction. The assert is checked only when assertions are
     * enabled.
     */
    public static ClipPlaybackWidget create(TimelineContext timelineContext, TimelineLayoutHost barLayout, TimelineEditor timelineSelection) {
        ClipPlaybackWidget obj = new ClipPlaybackWidget();
        obj.setup(timelineContext, barLayout, timelineSelection);
        obj.completeConstruction();
        assert Assertions2.isCodeGenEnabled(obj.getConstructionState());
        return obj;
    }

    protected final void setup(TimelineContext timelineContext, TimelineLayoutHost barLayout, TimelineEditor timelineSelection) {
        super.init(timelineContext, barLayout, timelineSelection);
        finishSetup();
    }

    protected ClipPlaybackWidget() {
        this.renderer = new GridLineRenderer(this);
    }

    @Override
    protected void attach(DisplayHost displayHost) {
        super.attach(displayHost);
        // Editor mode follows both the playing clip and the play position on the editor, then
        // returns early so the timeline-item path is skipped.
        if (isEditorMode()) {
            TimelineEditor host = getEditor();
            setClip(host.getPlayingClip());
            host.addPlayingClipListener(this.clipChangeListener);
            host.addPlayPositionListener(this.repaintListener);
            return;
        }
        // Outside editor mode only clip changes are followed, and nothing is subscribed when there
        // is no timeline item.
        TimelineItem timelineItem = getTimelineItem();
        if (timelineItem != null) {
            setClip(timelineItem.getPlayingClip());
            timelineItem.addPlayingClipListener(this.clipChangeListener);
        }
    }

    @Override
    protected void detach() {
        if (isEditorMode()) {
            TimelineEditor host = getEditor();
            host.removePlayPositionListener(this.repaintListener);
            host.removePlayingClipListener(this.clipChangeListener);
        } else {
            TimelineItem timelineItem = getTimelineItem();
            if (timelineItem != null) {
                timelineItem.removePlayingClipListener(this.clipChangeListener);
            }
        }
        // Clearing the clip also cancels the refresh task, so no timer keeps running for a
        // detached widget.
        setClip(null);
        super.detach();
    }

    @Override
    protected void paint(GraphicsContext graphicsContext, double start, double end, LongRectangle bounds) {
        super.paint(graphicsContext, start, end, bounds);
        this.renderer.paint(graphicsContext, start, end, bounds);
        TimelineEditor host = getEditor();
        if (host != null && isEditorMode()) {
            // Playhead marker at the top of the editor
            double time = EventUtils.toLocalTime(getProject().getTransport().getPlayPosition(), host.getClipStart(), this.timeBase);
            long width = scale(9L);
            long height = scale(13L);
            // The marker starts one pixel left of the playhead's x position and is drawn only when
            // its span from d3 to d3 + width overlaps the visible bounds horizontally.
            double d3 = timeToX(time) - 1.0d;
            if (d3 + width > bounds.getX() && d3 < bounds.getMaxX()) {
                int i = 1;
                // Long division truncates: if scale(13) returns 13, then 13 / 2 = 6 and d4 = 7.
                double d4 = 1L + height / 2L;
                Color3 color3 = getTheme().getTimelineColors().getPlayback().getPlayhead().getMarker().resolve(this);
                // The same marker shape is drawn three times with different insets: a 2-pixel
                // outline, a fill inset by 2 in the marker colour adjusted by -0.2 in its third
                // component, and a 1-pixel stroke inset by 1.5 in the marker colour.
                graphicsContext.setLineWidth(2.0d);
                graphicsContext.setColor(getOutlineColor().resolve(this));
                MarkerRenderer.drawMarker(graphicsContext, d3, 1.0d, width, height, 0.5d, d4);
                graphicsContext.stroke();
                graphicsContext.setColor(color3.adjust(0.0f, 0.0f, -0.2f));
                MarkerRenderer.drawMarker(graphicsContext, d3, 1.0d, width, height, 2.0d, d4);
                graphicsContext.fill();
                graphicsContext.setLineWidth(1.0d);
                graphicsContext.setColor(color3.adjust(0.0f, 0.0f, 0.0f));
                MarkerRenderer.drawMarker(graphicsContext, d3, 1.0d, width, height, 1.5d, d4);
                graphicsContext.stroke();
            }
        }
        if (this.clip != null) {
            double playTime = this.clip.getPlayheadTime();
            // The range is half-open, so a playhead exactly at end is not painted.
            if (playTime >= start && playTime < end) {
                // A new MarkerRenderer is built on every paint, so it carries this paint's bounds
                // and the current note selection.
                NoteSelection selection = getNoteSelection();
                MarkerRenderer markerRenderer = new MarkerRenderer(graphicsContext, this, this, selection, bounds);
                markerRenderer.setOverlayColor(this.defaultColor);
                TimeGrid grid = getTimeGrid();
                // Background, then clip, then foreground, so the clip's playhead sits between the
                // two grid layers.
                markerRenderer.paintBackground(start, end, grid);
                markerRenderer.paintClip(this.clip, playTime, null);
                markerRenderer.paintForeground(start, end, grid);
            }
        }
    }

    private void setClip(PlaybackClip clip) {
        // Passing the clip that is already set does nothing, not even a repaint.
        if (clip != this.clip) {
            this.clip = clip;
            // Periodic refresh only runs while a clip is playing
            if (this.refreshTask != null && this.clip == null) {
                this.refreshTask.cancel();
                this.refreshTask = null;
            } else if (this.refreshTask == null && this.clip != null) {
                // Runs refreshCallback at once (delay 0), then every 25 ms until cancelled.
                this.refreshTask = AppContext.getScheduler().schedule(this.refreshCallback, 0L, 25L);
            }
            repaint();
        }
    }

    private void onRepaint(ValuePair3 valuePair3) {
        repaint();
    }

    private void onClipChanged(ValuePair3 change) {
        // The new clip is the first element of the change pair; a null there stops the refresh
        // task.
        setClip((PlaybackClip) change.getFirst());
    }
}
