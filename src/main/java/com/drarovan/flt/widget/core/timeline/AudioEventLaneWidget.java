/*
 * Hosts an audio lane on the timeline and draws its events in three passes: event bodies, then
 * flagged events, then hit-test shapes. Each pass uses a fresh renderer built from the same
 * selection, bounds, time offset, lane index and timeScale. The event list comes from the
 * superclass, or else is built from the lane's audio clip. On a selection-button press, a
 * NoteFadeDragTool is run over those same events. If the tool yields an interaction, that
 * interaction is started and becomes the active one; otherwise the press goes to the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.NoteFadeDragTool;
import com.drarovan.flt.widget.core.timeline.renderer.AudioEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.FlaggedEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitTestRenderer2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractAudioLane;
import unnamed.Assertions;
import unnamed.EventList;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.MouseButton;
import unnamed.NoteSelection;

public class AudioEventLaneWidget extends AbstractWidgetAdapter {

    /**
     * The order is fixed: initialize binds the lane, then completeInit runs on the bound widget.
     * The validity check runs only when assertions are enabled.
     */
    public static AudioEventLaneWidget create(boolean flag, AbstractAudioLane lane) {
        final AudioEventLaneWidget widget = new AudioEventLaneWidget();
        widget.initialize(flag, lane);
        widget.completeInit();
        assert (Assertions.checkValid(widget.isValid()));
        return widget;
    }

    protected AudioEventLaneWidget() {
    }

    protected final void initialize(boolean flag, AbstractAudioLane lane) {
        // initLane binds the lane before onReady runs, so onReady can already read it.
        super.initLane(flag, lane);
        this.onReady();
    }

    @Override
    protected void paintLayer(GraphicsContext graphics, double offsetX, double offsetY, LongRectangle bounds, boolean active) {
        // The superclass layer is painted first, so each of the three passes below draws on top of
        // it. Later passes draw over earlier ones.
        super.paintLayer(graphics, offsetX, offsetY, bounds, active);

        final NoteSelection selection = this.getNoteSelection();
        final EventList events = this.getEventList();
        final long timeOffset = this.getTimeOffset();
        final int laneIndex = this.getLaneIndex();

        final AudioEventRenderer eventRenderer = new AudioEventRenderer(graphics, this, this, selection, bounds, timeOffset, laneIndex, this.timeScale);
        eventRenderer.setActive(active);
        eventRenderer.setHighlighted(false);
        // The events renderer draws a clip's own event in the lane's clip.
        final unnamed.PlaceholderItem clip = this.getLane() != null ? this.getLane().getAudioClip() : null;
        // A null list is replaced by an empty one, so nothing is drawn here. Items that are not
        // ClipEventBase are skipped in this loop.
        for (final Object event : events != null ? events : java.util.List.of()) {
            if (event instanceof unnamed.ClipEventBase) {
                eventRenderer.drawEvent((unnamed.ClipEventBase) event, clip);
            }
        }
        this.visitEvents(eventRenderer, offsetX, offsetY, events, false, false);

        // All three renderers are made inactive-highlighted (false) and share the active flag, so
        // they differ only in what they draw.
        final FlaggedEventRenderer flaggedRenderer = new FlaggedEventRenderer(graphics, this, this, selection, bounds, timeOffset, laneIndex, this.timeScale);
        flaggedRenderer.setActive(active);
        flaggedRenderer.setHighlighted(false);
        this.visitEvents(flaggedRenderer, offsetX, offsetY, events, false, false);

        final HitTestRenderer2 hitTestRenderer = new HitTestRenderer2(graphics, this, this, selection, bounds, timeOffset, laneIndex, this.timeScale);
        hitTestRenderer.setActive(active);
        hitTestRenderer.setHighlighted(false);
        this.visitEvents(hitTestRenderer, offsetX, offsetY, events, false, false);
    }

    /** The lane's events: those a drag set, else the audio event of the lane's clip. */
    @Override
    public EventList getEventList() {
        final EventList events = super.getEventList();
        final unnamed.AudioClipEvent event = unnamed.AudioClipEvent.of(this.getLane() != null ? this.getLane().getAudioClip() : null);
        // A non-null superclass list is returned as is, even when it is empty. A null is returned
        // only when the lane has no clip event either. Example: with a null superclass list and a
        // clip present, the result is a new one-element list.
        if (events != null || event == null) {
            return events;
        }
        final EventList clipEvents = new EventList();
        clipEvents.add(event);
        return clipEvents;
    }

    /**
     * The start offset as the fade drag compares fade lengths with it: the time one pixel of the
     * lane spans, so that a fade of 17 pixels or more has handles at both of its ends.
     */
    @Override
    public double getStartOffset() {
        // Example: a zoom of 4 gives 0.25. Because this is a double division, a zoom of 0 gives
        // positive infinity rather than throwing.
        return 1.0 / this.getZoom();
    }

    @Override
    protected void paintGrid(GraphicsContext graphics, double offsetX, double offsetY, LongRectangle bounds) {
        super.paintGrid(graphics, offsetX, offsetY, bounds);
    }

    @Override
    protected unnamed.AbstractDragInteraction findInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double offsetX, double offsetY, GraphicsContext graphics, LongRectangle bounds) {
        // Any running interaction is cancelled first, for every button, before hit-testing starts.
        // This happens even when the press falls through to the superclass.
        if (this.activeInteraction != null) {
            this.cancelInteraction(this.activeInteraction);
        }
        unnamed.AbstractDragInteraction interaction = null;
        if (button == MouseButton.SELECTION) {
            // The lane height is truncated to an int for the tool.
            final NoteFadeDragTool dragTool = new NoteFadeDragTool(this, this.getNoteSelection(), graphics, bounds, button, point, modifiers, (int) this.getLaneHeight(), this.getToolMode());
            // Each event is fed to the tool, which keeps an interaction when the press lands on
            // one.
            this.visitEvents(dragTool, offsetX, offsetY, this.getEventList(), false, false);

            interaction = dragTool.getInteraction();
            if (interaction != null) {
                // The interaction is started before it is stored as active, and it is returned at
                // once so the superclass is not consulted.
                interaction.start(this, button, point.getX(), point.getY(), modifiers);
                this.setActiveInteraction(interaction);
                return interaction;
            }
        }

        // Reached for non-selection buttons, or when no event under the point gave an interaction.
        return super.findInteraction(button, point, modifiers, offsetX, offsetY, graphics, bounds);
    }

}
