package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsSurface;
import unnamed.AbstractDragInteraction;
import unnamed.AbstractSlotContainer;
import unnamed.ClipTimelineView;
import unnamed.Component;
import unnamed.DragOptions;
import unnamed.EventListener;
import unnamed.ExpressionType;
import unnamed.ExpressionTypes;
import unnamed.GridSettings;
import unnamed.InputModifiers;
import unnamed.InstrumentNote;
import unnamed.Interaction;
import unnamed.LaneFilter;
import unnamed.MathUtils;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.NoteExpressionPoint;
import unnamed.NoteTrackBase;
import unnamed.Scale;
import unnamed.ScaleSet;
import unnamed.AutomationContext;
import unnamed.TrackNoteEditor;
import unnamed.ValueConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Widget of one track's content: draws it, hit-tests it and starts the interactions on it.
 */
public abstract class TrackWidgetBase extends NoteDeleter implements TimelineLayout {

    private String label = "";
    String selectedParameter;
    private String targetName;
    private final List<EventListener> selectedParameterListeners = new ArrayList<>();
    private final List<EventListener> targetNameListeners = new ArrayList<>();

    public void refresh() {
    }

    /** Ends the set-up of a new track widget. */
    protected void completeSetup() {
        finishCreation();
    }

    /** Brings the widget's state up to date with its track, and repaints it. */
    public void refreshState() {
        repaint();
    }

    /** The widget at the root of what this widget builds: the widget itself. */
    public Component getRootNode() {
        return this;
    }

    /** The text the widget shows as its title. */
    public void setLabel(String label) {
        this.label = label;
        repaint();
    }

    public String getTitle() {
        return label;
    }

    /**
     * The note track the widget shows: its view when that is a track, else the view's current
     * track; null before the widget is set up.
     */
    @Override
    public NoteTrackBase getTrack() {
        final ClipTimelineView view = getTimelineView();
        if (view instanceof NoteTrackBase) {
            return (NoteTrackBase) view;
        }
        return view instanceof AbstractSlotContainer ? ((AbstractSlotContainer) view).getTrack() : null;
    }

    /** The scale the widget's value drags measure on: the one its title names (see measureScale). */
    public Scale getValueScale() {
        return measureScale(getTitle());
    }

    /** The parameter the widget's outlines and value drags work on: its active automation lane. */
    public ModulatedParameter getSettings() {
        return getActiveLane();
    }

    /**
     * The scale the lane with this title is measured on: the note expression of that name, else the
     * default (linear) scale.
     */
    protected Scale measureScale(String title) {
        for (ExpressionType type : ExpressionType.values()) {
            if (type.getName().equalsIgnoreCase(title)) {
                return type;
            }
        }
        return new ScaleSet().getDefaultScale();
    }

    public String getSelectedParameter() {
        return selectedParameter;
    }

    /** Selects the named parameter and tells the listeners. */
    public void setSelectedParameter(String name) {
        applySelectedParameter(name);
        fire(selectedParameterListeners);
    }

    /** Takes the selected parameter as its binding gives it, without telling the listeners back. */
    public void applySelectedParameter(String name) {
        selectedParameter = name;
        repaint();
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String name) {
        targetName = name;
        fire(targetNameListeners);
        repaint();
    }

    public void addSelectedParameterListener(EventListener listener) {
        selectedParameterListeners.add(listener);
    }

    public void removeSelectedParameterListener(EventListener listener) {
        selectedParameterListeners.remove(listener);
    }

    public void addTargetNameListener(EventListener listener) {
        targetNameListeners.add(listener);
    }

    public void removeTargetNameListener(EventListener listener) {
        targetNameListeners.remove(listener);
    }

    private void fire(List<EventListener> listeners) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(this);
        }
    }

    /**
     * What a value drag on the track converts its times through: the converter between seconds
     * and beats of the project the track's timeline shows.
     */
    protected AutomationContext getConverter() {
        return new ValueConverter(getEditedDocument());
    }

    protected abstract boolean isSelectionEnabled();

    protected abstract boolean isMovable();

    protected abstract boolean isResizable();

    /** A layer of the track's content is drawn as its content between the two times (drawContent). */
    @Override
    protected void paintLayer(GraphicsContext graphics, double time, double value, LongRectangle clipping, boolean anonymous) {
        drawContent(graphics, time, value, clipping, anonymous);
    }

    protected void drawContent(GraphicsContext graphics, double time, double value, LongRectangle clipping, boolean anonymous) {
    }

    /** The lane the track's renderers are handed is the one its title names. */
    @Override
    protected String getLaneName() {
        return getTitle();
    }

    public void drawPath(ModulatedParameter parameter, AutomationContext converter, Scale scale, double time, double value) {
    }

    protected abstract NoteRenderer2 createItemRenderer(GraphicsContext graphics, LongRectangle clipping);

    public abstract boolean matches(TrackBound that);

    public abstract Collection collectHits(DoubleRectangle clipping);

    /** The notes in the rectangle: the hits the track collects there. */
    @Override
    public Collection findNotesIn(DoubleRectangle rect) {
        return collectHits(rect);
    }

    protected void drawForeground(GraphicsContext graphics, double startTime, double endTime, LongRectangle clipping) {
    }

    public LongSize getLayoutSize() {
        return new LongSize(getWidth(), getHeight());
    }

    /** A track widget is laid out at its layout size. */
    @Override
    protected LongSize measure() {
        return getLayoutSize();
    }

    protected abstract String getLabelText();

    protected abstract AbstractDragInteraction createDragInteraction(double time);

    protected abstract AbstractDragInteraction createInteraction(MouseButton button, DoublePoint origin, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle clipping);

    public Interaction beginInteraction(double startTime, double endTime, InputModifiers modifiers, DoubleRectangle clipping, int draggedObject) {
        return null;
    }

    /**
     * A press is the track's own interaction (createInteraction); else, on the handle of a note's
     * point of the lane's expression, the value drag from that point's time (createDragInteraction).
     */
    @Override
    protected AbstractDragInteraction createDefaultInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers,
        double startTime, double endTime, GraphicsContext graphics, LongRectangle clipping) {
        final AbstractDragInteraction interaction = createInteraction(button, point, modifiers, startTime, endTime, graphics, clipping);
        if (interaction != null) {
            return interaction;
        }
        editedPoint = findPointAt(point, startTime, endTime);
        final AbstractDragInteraction drag = editedPoint != null ? createDragInteraction(editedPoint.getStartTime()) : null;
        return drag != null ? drag : super.createDefaultInteraction(button, point, modifiers, startTime, endTime, graphics, clipping);
    }

    /** The point of a note's curve of the lane's expression, on a lane the filter shows, whose handle the item renderer hits at the point, or null. */
    private NoteExpressionPoint findPointAt(DoublePoint point, double startTime, double endTime) {
        final ExpressionType kind = ExpressionTypes.lookup(getLaneName());
        final NoteTrackBase track = getClipModel().getTrack();
        if (kind == null || !(track instanceof TrackNoteEditor)) {
            return null;
        }
        final NoteRenderer2 renderer = createItemRenderer(new GraphicsSurface(getCanvas().getSurface(), 0, 0, true),
            getContentBounds());
        for (final Object item : ((TrackNoteEditor) track).updateNoteState().getItemsBetween(startTime, endTime)) {
            if (item instanceof InstrumentNote && getLaneFilter().accepts(((InstrumentNote) item).getLane())) {
                for (final NoteExpressionPoint candidate : ((InstrumentNote) item).getExpressionPoints(kind, null)) {
                    if (renderer.hitTest(candidate, (InstrumentNote) item, null, candidate.getStartTime(), 0.0, 0.0, 0, point)) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    /** The note point a value drag edits (the one pressed), and the value the drag gives it. */
    private NoteExpressionPoint editedPoint;
    private double editedValue;

    /** A value drag of a note's point starts at the point's value. */
    @Override
    public void beginValueEdit() {
        super.beginValueEdit();
        editedValue = editedPoint != null ? editedPoint.getValue(getGridUnit()) : 0.0;
    }

    @Override
    public double getCurrentValue() {
        return editedPoint != null ? editedValue : super.getCurrentValue();
    }

    @Override
    public void previewValue(ModulatedParameter parameter, AutomationContext context, GridSettings range, double time, double value) {
        editedValue = value;
        super.previewValue(parameter, context, range, time, value);
    }

    /**
     * The value a drag of a note's point ends at is written into the note's curve at the point's
     * time, as the note editors' drag writes a note's expression (an undoable change of the curve,
     * NoteEditorClipLayer.dragNote); the value of an automation lane's drag goes to the lane.
     */
    @Override
    public void applyValue(ModulatedParameter parameter, AutomationContext context, GridSettings range, double time,
        double value, int flags) {
        if (editedPoint == null) {
            super.applyValue(parameter, context, range, time, value, flags);
            return;
        }
        final InstrumentNote note = (InstrumentNote) editedPoint.getSource();
        note.setPropertyValuesUndoable(getLaneName(), new double[] {editedPoint.getStartTime() - note.getStartTime()},
            new double[] {MathUtils.clamp(value, 0.0, 1.0)}, new double[] {0.0}, true, 0.0);
        editedPoint = null;
        repaint();
    }

    protected abstract AbstractDragInteraction createEnvelopeInteraction(ModulatedParameter parameter, DragOptions options, List points, DoublePoint anchor, double time);

    /**
     * Hands what lies between two times on the named lane to a renderer: the walk over the track's
     * notes, through the filter, as paintItems(Drawable, ...) hands a drawable of a named lane on.
     */
    protected void paintRenderer(BaseTimelineRenderer renderer, String laneName,
        double from, double to, boolean preview, LaneFilter filter) {
        paintItems(renderer, laneName, from, to, preview, filter);
    }

    /** The same walk, handed to a visitor (a hit collector) instead of a renderer. */
    protected void paintRenderer(ItemVisitor visitor, String laneName,
        double from, double to, boolean preview, LaneFilter filter) {
        paintItems(visitor, from, to, filter, preview, false);
    }
}
