/*
 * Shows one automation lane of a timeline as a widget. create binds the lane model and refreshes
 * the widget's state. Painting first draws a background, which in absolute mode is the clip span
 * plus envelope pieces beside it. It then draws the lane's automation: the track's arrangement
 * envelope when there is no preset source, otherwise the view's range and clip passes followed by
 * the channel's envelope. Drops are accepted only from automation insertion sessions and become
 * insertion points carrying the lane's snap state. The menus add actions to delete the lane or
 * erase its automation, and theme and colours follow the lane's mode.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.automation.ClipContentAutomationInsertionPoint;
import com.drarovan.flt.widget.core.timeline.interaction.DefaultEventDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ArrangerClipRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.AutomationLineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLaneRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.flt.widget.core.timeline.renderer.RangeLaneRenderer;
import com.drarovan.flt.widget.theme.LaneTheme;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.AbstractDragInteraction;
import unnamed.AutomationChannel;
import unnamed.AutomationLane;
import unnamed.AutomationPainter;
import unnamed.ClipItem;
import unnamed.ClipTimelineView;
import unnamed.Color3;
import unnamed.ContentBuilder;
import unnamed.Defaults;
import unnamed.DropTarget;
import unnamed.Element2;
import unnamed.IndexedItem;
import unnamed.IndexedSource;
import unnamed.InputModifiers;
import unnamed.InsertionQuery;
import unnamed.Lane;
import unnamed.LaneFilter;
import unnamed.LaneFrame;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.ParamSource;
import unnamed.ParameterRange;
import unnamed.PaintTarget;
import unnamed.PlainItem;
import unnamed.PresetCollection;
import unnamed.PresetSourceBase;
import unnamed.Session;
import unnamed.SnapState;

public class AutomationLaneWidget2 extends AbstractLaneWidget implements DropTarget {

    public static AutomationLaneWidget2 create(AutomationLane laneSource) {
        // Order matters: the lane is bound and initialisation completed before refreshState, and
        // the assertion then checks the root node of the finished widget.
        final AutomationLaneWidget2 automationLaneWidget2 = new AutomationLaneWidget2();
        automationLaneWidget2.initialize(laneSource);
        automationLaneWidget2.refreshState();
        assert Assertions3.isValid(automationLaneWidget2.getRootNode());
        return automationLaneWidget2;
    }

    /**
     * The widget of the automation lane a lane model shows (see AutomationLaneModel.getAutomationLane).
     */
    public static AutomationLaneWidget2 create(unnamed.AutomationLaneModel model) {
        return create(model.getAutomationLane());
    }

    protected AutomationLaneWidget2() {
    }

    protected final void initialize(AutomationLane laneSource) {
        // bindLane must run before completeInit so that the base class holds the lane model that
        // getAutomationLane later casts; the false flag is passed through unchanged.
        super.bindLane(laneSource, false);
        completeInit();
    }

    public AutomationLane getAutomationLane() {
        // The cast throws a ClassCastException if the bound lane model is not an AutomationLane; a
        // null model yields null.
        return ((AutomationLane)super.getLaneModel());
    }

    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, DoublePoint origin, InputModifiers modifiers, double time, double value, GraphicsContext graphics, LongRectangle clipping) {
        // Drags with the selection button become event drags; every other button falls back to the
        // base class's interaction.
        if (button.equals(MouseButton.SELECTION)) {
            return new DefaultEventDragAction();
        }
        return super.createInteraction(button, origin, modifiers, time, value, graphics, clipping);
    }

    @Override
    public boolean accepts(Session value) {
        // Only sessions that are automation insertion visitors may drop onto this lane; any other
        // session, or null, is refused.
        return value instanceof AutomationInsertionVisitor;
    }

    @Override
    public Element2 createInsertionPoint(Session session, InsertionQuery query) {
        // The query time is global, so it is converted to lane-local time before the point is
        // built. The point also carries the lane's snap state, content node, paint target, current
        // mode property value and the undo of the action context.
        final double time = this.toLocalTime(query.getTime());
        final SnapState snapState = getSnapState();
        final ContentNode node = this.getSource().getNode();
        final PaintTarget target = this.getAutomationLane().getPaintTarget();
        final PresetCollection mode = getAutomationLane().getModeProperty().getValue();
        return new ClipContentAutomationInsertionPoint(node, target, mode, time, snapState, getActionContext().getUndo());
    }

    @Override
    protected void drawBackground(GraphicsContext graphics, double time, double value, LongRectangle clipping) {
        // The base background is drawn first; the lane-specific drawing below paints over it and
        // is skipped when the lane, its target or the source is missing.
        super.drawBackground(graphics, time, value, clipping);
        final Lane lane = this.getAutomationLane();
        // getAutomationLane already casts to AutomationLane, so this check fails only when the
        // lane is null.
        if (!(lane instanceof AutomationLane)) {
            return;
        }
        final PaintTarget target = (PaintTarget)lane.getTargetObject();
        if (target == null) {
            return;
        }
        final PresetSourceBase source = this.getSource();
        if (source == null) {
            return;
        }
        final ContentNode node = source.getNode();
        final NoteSelection selection = this.getSelection();
        Color3 laneColor = this.getLaneTheme().getPalette().getTrackColors().getColor(this);
        // A source with no owning source is drawn as a ghost: the track colour is lightened by
        // half and blended with the colour scheme's colour.
        if (source.getSource() == null) {
            final Color3 ghostColor = this.getColorScheme().getColor(this);
            laneColor = laneColor.lighten(0.5f).blend(ghostColor);
        }
        // One envelope renderer serves both the absolute-mode side pieces and the full range in
        // the other branch, so it is created before the branch.
        final AutomationLineRenderer renderer = new AutomationLineRenderer(graphics, this, this,
            this, selection, clipping, false, this.isModulated(), true,
            null, 0, (int)this.getRowHeight());
        // In absolute mode with a supported node, the clip span is clamped to the lane's start and
        // end. For example, a drawn range of 0..100 on a lane spanning 20..80 gives fillStart 20
        // and fillEnd 80, so clips are drawn over 20..80 and the envelope over 0..20 and 80..100.
        if (lane.getMode() == PresetCollection.ABSOLUTE && target.supports(node)) {
            final double startTime = this.getStartTime();
            final double endTime = this.getEndTime();
            final double fillStart = Math.max(time, startTime);
            final double fillEnd = Math.min(value, endTime);
            // An empty or inverted lane span draws no clip area, but the envelope pieces below
            // still use the clamped bounds.
            if (endTime > startTime) {
                final LaneFrame frame = target.getFrame();
                // The range is drawn first, then the clips at the target's offset, then the
                // footer, so later parts lie on top of earlier ones.
                final ClipLaneRenderer clipRenderer = new ClipLaneRenderer(graphics, this, this, selection, clipping, source);
                clipRenderer.setHighlighted(true);
                clipRenderer.setBordered(true);
                clipRenderer.setDashed(true);
                clipRenderer.setRounded(true);
                clipRenderer.drawRange(fillStart, fillEnd, frame);
                clipRenderer.drawClips(target, target.getClips(), fillStart, fillEnd, target.getOffset());
                clipRenderer.drawFooter(fillStart, fillEnd, frame);
            }
            // This is the envelope piece left of the clip span, drawn only when the lane starts
            // after the drawn range begins.
            if (fillStart > time) {
                renderer.setColor(laneColor.lighten(0.3f));
                renderer.setStroked(true);
                renderer.setDashed(true);
                renderer.setRounded(true);
                renderer.setShadowed(true);
                renderer.setBordered(true);
                this.drawEnvelope(renderer, time, fillStart);

            }
            // This is the envelope piece right of the clip span, drawn only when the drawn range
            // ends after the lane ends.
            if (value > fillEnd) {
                renderer.setColor(laneColor.lighten(0.3f));
                renderer.setStroked(true);
                renderer.setDashed(true);
                renderer.setRounded(true);
                renderer.setShadowed(true);
                renderer.setBordered(true);
                this.drawEnvelope(renderer, fillEnd, value);
            }
        } else {
            // Any other mode, or a target that does not support the node, gets the envelope over
            // the whole drawn range with no clip area.
            renderer.setColor(laneColor.lighten(0.3f));
            renderer.setStroked(true);
            renderer.setDashed(true);
            renderer.setRounded(true);
            renderer.setShadowed(true);
            renderer.setBordered(true);
            this.drawEnvelope(renderer, time, value);
        }
    }

    @Override
    protected void drawAutomationLane(GraphicsContext graphics, double time, double value, LongRectangle clipping) {
        final PresetSourceBase source = this.getSource();
        final AutomationLane lane = this.getAutomationLane();
        // A track's own lane has no preset source: it shows the track's arrangement automation.
        if (source == null && lane != null) {
            this.drawArrangementAutomation(graphics, time, value, lane);
            return;
        }
        // Past the branch above, a missing source means the lane is missing too; a missing lane or
        // an empty one draws nothing.
        if (source == null || lane == null || lane.isEmpty()) {
            return;
        }
        // Without a view the range and clip passes are skipped, but the point check and envelope
        // below still run.
        final ClipTimelineView view = lane.getView();
        if (view != null) {
            final Defaults defaults = Defaults.standard();
            // The view is refreshed over the whole double time range, with a 0 to 127 parameter
            // range and standard defaults, before its index span is read.
            final ParameterRange range = new ParameterRange(this.isEnabledInProject(), 0, 127);
            view.update(range,
                -Double.MAX_VALUE, Double.MAX_VALUE,
                defaults, Defaults.standard(),
                false, false);

            final int facet0 = view.getFirstIndex();
            final int facet1 = view.getLastIndex();

            // The range pass runs only when the view has at least one index, that is, when the
            // last index is not below the first.
            if (facet1 >= facet0) {

                final RangeLaneRenderer renderer = new RangeLaneRenderer(graphics, this, this, null,
                    facet0, facet1, clipping);

                // A null filter lets every item through; a filter is installed only when the
                // source's owner carries an index.
                LaneFilter filter = null;
                if (source != null) {
                    final unnamed.MidiNoteTarget owner = source.getSource();
                    if (owner instanceof IndexedSource) {
                        final int index = ((IndexedSource)owner).getIndex();
                        // The filter keeps indexed items whose item index equals the owner's. For
                        // example, with owner index 2, items with index 2 are kept and items with
                        // index 3 are dropped.
                        filter = item -> {
                            if (item instanceof IndexedItem) {
                                return ((IndexedItem)item).getItemIndex() == index;
                            } else {
                                // items without a source index are not filtered out
                                return true;
                            }
                        };
                    }
                }

                view.draw(renderer, time, value, defaults, filter,
                    false, false);
            }

            // Clips are drawn after the range pass so they sit above it, using the palette's
            // selection colour.
            final Color3 selectionColor = this.getLaneTheme().getPalette().getSelectionColors().getColor(this);
            view.draw(new ArrangerClipRenderer(graphics, this, this, this.getSelection(), clipping, selectionColor, false),
                time, value, defaults, Defaults.standard(), true, false);
        }
        // A lane without points shows only a horizontal line at the owner's current value.
        if (!lane.hasPoints()) {
            this.drawValueLine(graphics);
            return;
        }
        final NoteSelection selection = this.getSelection();
        Color3 laneColor = this.getLaneTheme().getPalette().getTrackColors().getColor(this);
        // The note colour is derived from the track colour with adjust(0, -0.4, 0.5) and is
        // ghosted the same way as the lane colour below.
        Color3 noteColor = laneColor.adjust(0.0f, -0.4f, 0.5f);
        if (source.getSource() == null) {
            final Color3 ghostColor = this.getColorScheme().getColor(this);
            laneColor = laneColor.lighten(0.5f).blend(ghostColor);
            noteColor = noteColor.lighten(0.5f).blend(ghostColor);
        }
        // Both renderers share a view start of 0 and use the row height as the view height.
        final int viewStartTime = 0;
        final int viewHeight = (int)this.getRowHeight();
        final AutomationLineRenderer renderer = new AutomationLineRenderer(graphics, this, this,
            this, selection, clipping, false, this.isModulated(), false,
            null, viewStartTime, viewHeight);
        renderer.setColor(laneColor);
        renderer.setStroked(true);
        renderer.setDashed(true);
        renderer.setRounded(true);
        renderer.setShadowed(true);
        renderer.setBordered(true);
        // The envelope is painted twice over the same range: first as a line, then by the note
        // renderer on top.
        this.drawEnvelope(renderer, time, value);
        final NoteRenderer2 noteRenderer = new NoteRenderer2(graphics, this, this,
            this, selection, clipping, null, viewStartTime, viewHeight);
        noteRenderer.setColor(laneColor);
        noteRenderer.setNoteColor(noteColor);
        noteRenderer.setStroked(true);
        noteRenderer.setDashed(true);
        noteRenderer.setRounded(true);
        noteRenderer.setShadowed(true);
        noteRenderer.setBordered(true);
        this.drawEnvelope(noteRenderer, time, value);
    }

    /**
     * Draws the track's arrangement automation of the lane between the times: a line through its
     * points (a lane's value 1 at its top, 0 at its bottom, within valueToY's inset), held before the
     * first point and after the last, each point marked with a dot; a lane without points, a line at
     * its value.
     */
    protected void drawArrangementAutomation(GraphicsContext graphics, double start, double end, AutomationLane lane) {
        final unnamed.Envelope envelope = lane.getArrangementEnvelope();
        // With no arrangement envelope the point list is empty, so the path is a single segment
        // from the lane's value at the start to its value at the end.
        final List points = envelope != null ? envelope.getPointsInRange(start, end) : new ArrayList();
        final double height = this.getHeight();
        graphics.setColor(this.getLaneColor());
        graphics.setLineWidth(1.0);
        graphics.beginPath();
        // The path begins at the lane's value at the start time and ends at its value at the end
        // time, so the line covers the whole range even outside the points.
        graphics.moveTo(this.timeToX(start), valueToY(0.0, height, lane.valueAt(start)));
        for (Object point : points) {
            graphics.lineTo(this.timeToX(((unnamed.EnvelopePoint) point).getTime()), valueToY(0.0, height, ((unnamed.EnvelopePoint) point).getValue()));
        }
        graphics.lineTo(this.timeToX(end), valueToY(0.0, height, lane.valueAt(end)));
        graphics.stroke();
        graphics.endPath();
        // Each dot is its own filled path of radius 2.5, drawn after the stroke so that the dots
        // sit over the line.
        for (Object point : points) {
            graphics.beginPath();
            graphics.addCircle(this.timeToX(((unnamed.EnvelopePoint) point).getTime()), valueToY(0.0, height, ((unnamed.EnvelopePoint) point).getValue()), 2.5);
            graphics.fill();
            graphics.endPath();
        }
    }

    protected Color3 getLaneColor() {
        // The track colour is lightened by 0.3, the same shade the background envelope uses.
        return this.getLaneTheme().getPalette().getTrackColors().getColor(this).lighten(0.3f);
    }

    protected void drawValueLine(GraphicsContext graphics) {
        final PresetSourceBase source = this.getSource();
        if (source == null) {
            return;
        }
        final ParamSource owner = source.getNode().getSource();
        if (owner == null) {
            return;
        }
        // The owner's current value is mapped through scaledGridSpan using the row height and grid
        // density. Flooring and adding 0.5 puts the y on a pixel centre, so 12.7 becomes 12.5.
        final double value = owner.getCurrentValue();
        final double scaledValue = TimelineGridSnap.scaledGridSpan(this.getRowHeight(), value, this.getGridDensity());
        final double top = Math.floor(scaledValue) + 0.5;
        final DoubleRectangle clipping = graphics.getBounds();
        graphics.setColor(this.getLaneColor());
        graphics.setLineWidth(1.0);
        // The line runs across the full width of the graphics bounds at that y.
        graphics.moveTo(clipping.getX(), top);
        graphics.lineTo(clipping.getMaxX(), top);
        graphics.restoreClip();
    }

    @Override
    protected void drawEnvelope(AutomationPainter renderer, double time, double value) {
        final AutomationLane lane = this.getAutomationLane();
        final ContentNode node = lane.getNode();
        final PresetCollection mode = lane.getMode();
        final PaintTarget target = lane.getPaintTarget();
        // The channel is looked up from the lane's node and mode; without a channel nothing is
        // painted.
        final AutomationChannel channel = target.getChannel(node, mode, true);
        if (channel == null) {
            return;
        }
        // The events are painted with the lane's target and scale across the given time range.
        renderer.paint(channel != null ? channel.getEvents() : null,
            target, lane.getScale(), time, value);
    }

    /** The source of the lane's theme: its theme binding's. */
    public com.drarovan.flt.widget.theme.ThemeSource getThemeSource() {
        return this.getThemeBinding().getThemeSource();
    }

    public LaneTheme getLaneTheme() {
        final Lane lane = this.getAutomationLane();
        // Enabled lanes in absolute mode use the absolute theme; disabled lanes, other modes and a
        // null lane use the default theme.
        if (lane != null && lane.isEnabled() && lane.getMode().equals(PresetCollection.ABSOLUTE)) {
            return this.getThemeSource().getThemes().getAbsoluteTheme();
        }
        return this.getThemeSource().getThemes().getDefaultTheme();
    }

    @Override
    protected void buildContextMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
        // After the base entries come a separator and a lane-delete action whose label names the
        // node and mode. Modes other than additive and multiplicative are labelled Absolute, so an
        // additive node "Gain" gives "Delete Gain Additive".
        super.buildContextMenu(builder, x, y, modifiers);
        final AutomationLane lane = this.getAutomationLane();
        if (lane != null) {
            PaintTarget target = lane.getPaintTarget();
            ContentNode node = lane.getNode();
            PresetCollection mode = lane.getMode();
            builder.addSeparator();
            String suffix = " Absolute";
            if (mode == PresetCollection.ADDITIVE) {
                suffix = " Additive";
            } else if (mode == PresetCollection.MULTIPLICATIVE) {
                suffix = " Multiplicative";
            }
            builder.addAction("Delete " + node.getName() + suffix, new DeleteLaneAction(this, target, node, mode));
        }
    }

    @Override
    public void buildMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
        // The erase action is offered only when the channel already exists, looked up here with
        // false instead of the true drawEnvelope passes. Its label reads like "Delete Additive
        // Gain Automation", and a separator follows whenever a lane exists.
        super.buildMenu(builder, x, y, modifiers);
        final AutomationLane lane = this.getAutomationLane();
        if (lane != null) {
            final PaintTarget target = lane.getPaintTarget();
            final ContentNode node = lane.getNode();
            final PresetCollection mode = lane.getMode();
            String prefix = "Absolute ";
            if (mode == PresetCollection.ADDITIVE) {
                prefix = "Additive ";
            } else if (mode == PresetCollection.MULTIPLICATIVE) {
                prefix = "Multiplicative ";
            }
            final AutomationChannel channel = target.getChannel(node, mode, false);
            if (channel != null) {
                final DeferredApplyTask eraseTask = new DeferredApplyTask(this,
                        target, node, mode);
                builder.addAction("Delete " + prefix + node.getName() + " Automation",
                    eraseTask);
            }
            builder.addSeparator();
        }
    }

    @Override
    public List copyItems(List items) {
        // PlainItem entries are kept as they are. Every other element is cast to ClipItem, so any
        // other type throws, and is copied at its own position with 0 and the timeline's enabled
        // flag.
        final boolean enabledInProject = isEnabledInProject();
        final List result = new ArrayList(items.size());
        for (Context2 next : (List<Context2>)items) {
            if (next instanceof PlainItem) {
                result.add((PlainItem)next);
            } else {
                final ClipItem item = (ClipItem)next;
                result.add(item.copyAt(item.getPosition(), 0, enabledInProject));
            }
        }
        return result;
    }

    @Override
    public Lane getLaneModel() {
        return getAutomationLane();
    }

    @Override
    public WidgetTheme getWidgetTheme() {
        // The widget theme follows the lane's mode and enabled state through getLaneTheme.
        return this.getLaneTheme();
    }

    /** Whether the timeline's settings are enabled (the settings of the context the lane edits in). */
    protected boolean isEnabledInProject() {
        return getTimelineSettings().isEnabled();
    }

    /** The editor context the lane's actions run in: its timeline context. */
    public unnamed.TimelineContext getActionContext() {
        return getTimelineContext();
    }
}
