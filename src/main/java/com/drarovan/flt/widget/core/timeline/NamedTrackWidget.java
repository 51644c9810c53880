/*
 * Shows a named track as a timeline widget that is always selectable, movable and resizable, and
 * never locked. Content is painted in layers: a selection outline and ghost events go under the
 * base content, and both are run through paintRenderer with the title, filter and time range. Hit
 * testing repeats the ghost pass into a hit collector over an offset surface. Value drags need
 * both a converter and a value scale. Selection drags are wrapped in a SelectionInteraction, and
 * envelope drags use ExpressionCurvatureDragHandler.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationValueDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.GhostEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.flt.widget.core.timeline.renderer.SelectionOutlineRenderer2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsSurface;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.ClipTimelineView;
import unnamed.Color2;
import unnamed.DragOptions;
import unnamed.AbstractDragInteraction;
import unnamed.Interaction;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.Scale;
import unnamed.SelectionInteraction;
import unnamed.AutomationContext;

public class NamedTrackWidget extends TrackWidgetBase {

    public static NamedTrackWidget create(ClipTimelineView model, boolean contentRendering) {
        // Setup runs before refreshState, and the root node is checked by assertion only
        // afterwards.
        final NamedTrackWidget resultWidget = new NamedTrackWidget();
        resultWidget.initialize(model, contentRendering);
        resultWidget.refreshState();
        assert Assertions3.isValid(resultWidget.getRootNode());
        return resultWidget;
    }

    protected NamedTrackWidget() {
    }

    protected final void initialize(ClipTimelineView model, boolean contentRendering) {
        super.setup(model, contentRendering);
        completeSetup();
        // The colour is taken from the track only after setup and completeSetup have run, and it
        // must be a Color2 or the cast fails.
        this.setColor((Color2)getTrack().getColor());
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected boolean isSelectionEnabled() {
        return true;
    }

    @Override
    protected boolean isMovable() {
        return true;
    }

    @Override
    protected boolean isResizable() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Paints three layers: the selection outline, using the scale measured from the title, then
     * ghost events, then the base content on top; both added renderers are drawn flat when
     * anonymous.
     */
    @Override
    protected void drawContent(GraphicsContext graphics, double time, double value, LongRectangle clipping, boolean anonymous) {
        final String title = getTitle();
        final Scale scale = measureScale(title);
        final LaneFilter filter = getFilter();

        final int viewStartTime = 0;
        final int viewHeight = (int)this.getRowHeight();

        final SelectionOutlineRenderer2 outlineRenderer = new SelectionOutlineRenderer2(graphics, scale, this, this,
            this, getSelection(), clipping, true, false,
            null, viewStartTime, viewHeight);
        outlineRenderer.setFlat(anonymous);
        outlineRenderer.setModulated(this.isModulated());
        outlineRenderer.setSettings(this.getSettings());
        outlineRenderer.setVisible(false);
        outlineRenderer.setEnabled(true);
        this.paintRenderer(outlineRenderer, title, time, value, anonymous, filter);
        final GhostEventRenderer ghostRenderer = new GhostEventRenderer(graphics, this, this, this,
                this.getSelection(), clipping, false,
                null, viewStartTime, viewHeight);
        ghostRenderer.setFlat(anonymous);
        ghostRenderer.setVisible(false);
        ghostRenderer.setEnabled(true);
        this.paintRenderer(ghostRenderer, title, time, value, anonymous, filter);
        super.drawContent(graphics, time, value, clipping, anonymous);
    }

    @Override
    public void drawPath(ModulatedParameter parameter, AutomationContext converter, Scale scale, double time, double value) {
        super.drawPath(parameter, converter, scale, time, value);
    }

    @Override
    protected NoteRenderer2 createItemRenderer(GraphicsContext graphics, LongRectangle clipping) {
        // The item renderer is a ghost renderer with view start 0 and the row height, configured
        // like the one drawContent uses.
        final GhostEventRenderer ghostRenderer = new GhostEventRenderer(graphics, this, this,
            this, getSelection(), clipping, false,
            null, 0, (int)this.getRowHeight());
        ghostRenderer.setVisible(false);
        ghostRenderer.setEnabled(true);
        return ghostRenderer;
    }

    @Override
    public boolean matches(TrackBound that) {
        // This compares exact classes, so a subclass instance never matches this class, and this
        // class never matches a subclass.
        return that.getClass().equals(this.getClass());
    }

    @Override
    public Collection collectHits(DoubleRectangle clipping) {
        final Set hits = new HashSet();
        final LongRectangle bounds = clipping.asLongRectangle();
        // The surface is offset by the negative clip origin so the clip's top-left maps to 0,0;
        // the clip's x extent, converted to times, becomes the hit-test range.
        final GraphicsContext graphics = new GraphicsSurface(getCanvas().getSurface(),
            -bounds.getX(), -bounds.getY(), true);
        final double viewStartTime = xToTime(clipping.getX());
        final double viewEndTime = xToTime(clipping.getMaxX());
        final String title = getTitle();
        final GhostEventRenderer ghostRenderer = new GhostEventRenderer(graphics, this, this,
            this, getSelection(), bounds, false,
            null, 0, (int)this.getRowHeight());
        ghostRenderer.setVisible(false);
        ghostRenderer.setEnabled(true);
        // The hit collector wraps the ghost renderer and gathers hits within the clip bounds;
        // collecting them into a set drops duplicates.
        final HitCollector otherRenderer = new HitCollector(ghostRenderer, bounds.toDoubleRectangle());
        otherRenderer.setVisible(false);
        otherRenderer.setEnabled(true);
        this.paintRenderer(otherRenderer, title, viewStartTime, viewEndTime, false, this.getFilter());
        hits.addAll(otherRenderer.getHits());
        graphics.assertValid();
        return hits;
    }

    @Override
    protected void drawForeground(GraphicsContext graphics, double startTime, double endTime, LongRectangle clipping) {
        super.drawForeground(graphics, startTime, endTime, clipping);
    }

    @Override
    public LongSize getLayoutSize() {
        final LongSize superSize = super.getLayoutSize();
        // The width follows the base layout, while the height is fixed at 65.
        return new LongSize(superSize.getWidth(), 65L);
    }

    @Override
    protected String getLabelText() {
        return getTitle();
    }

    @Override
    protected AbstractDragInteraction createDragInteraction(double time) {
        final Scale scale = this.getValueScale();
        final AutomationContext converter = this.getConverter();
        // A value drag needs both the converter and the value scale; if either is missing, no drag
        // starts.
        if (converter != null && scale != null) {
            return new AutomationValueDragAction(this, time, this.getSettings(), converter, scale, true);
        }
        return null;
    }

    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, DoublePoint origin,
                                                        InputModifiers modifiers, double startTime,
                                                        double endTime,
                                                        GraphicsContext graphics, LongRectangle clipping) {
        // This overload never supplies an interaction.
        return null;
    }

    @Override
    public Interaction beginInteraction(double startTime, double endTime,
                                        InputModifiers modifiers, DoubleRectangle clipping, int draggedObject) {
        // This calls the createInteraction overload that takes times and the dragged object, not
        // the null-returning one above. A non-null result is wrapped in a SelectionInteraction;
        // otherwise the base class decides.
        AbstractDragInteraction dragInteraction = createInteraction(MouseButton.SELECTION, startTime, endTime, modifiers,
                draggedObject);
        if (dragInteraction != null) {
            return new SelectionInteraction(this, dragInteraction, startTime, endTime, modifiers);
        }
        return super.beginInteraction(startTime, endTime, modifiers, clipping, draggedObject);
    }

    @Override
    protected AbstractDragInteraction createEnvelopeInteraction(ModulatedParameter parameter,
                                                                DragOptions options, List points,
                                                                DoublePoint anchor, double time) {

        // isSelectionEnabled always returns true in this class, so the assertion holds here before
        // the curvature drag handler is built over the given points.
        assert Assertions3.isTrue(isSelectionEnabled());
        return new ExpressionCurvatureDragHandler(this, parameter, options, points, anchor, time);
    }
}
