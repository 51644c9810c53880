/*
 * Shows time signature events as text labels in a lane and lets the user edit them when the lane's
 * event list is not read-only. Painting, rectangle hit tests, press handling and context actions
 * all walk the events through forEachEvent. Each uses a TextLabelRenderer-based visitor, so
 * drawing and hit testing share one label layout. A change listener is registered on the event
 * list while the lane is attached. The edit context action stores the hit event and its bounds.
 * setName and getTextEditBounds, the TextEditTarget side handed to the inline editor, then work on
 * those stored values.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.DrawTimeSignatureMarkerAction;
import com.drarovan.flt.widget.core.timeline.interaction.EventDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.TimeSignatureEventDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.TextLabelRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Consumer;

import unnamed.AbstractDragInteraction;
import unnamed.Alignment;
import unnamed.AppContext;
import unnamed.BooleanValue2;
import unnamed.Color2;
import unnamed.EditorPlacement;
import unnamed.EventUtils;
import unnamed.EventVisitor;
import unnamed.Assertions2;
import unnamed.InlineTextEditor;
import unnamed.InputModifiers;
import unnamed.MathUtils;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.NoteSelection;
import unnamed.TextEditTarget;
import unnamed.TimeSignatureEvent;
import unnamed.TimeSignatureEventList;
import unnamed.TimelineContext;
import unnamed.TimelineEditor;

public class TimeSignatureWidget extends EventLaneWidget implements TextEditTarget {
	/**
	 * Built with this lane. It is added to the event list in attach and removed in detach.
	 */
	private final BooleanValue2 handler = new TimeSignatureChangeListener(this);
	/**
	 * Set by selectEvent and null until the first edit action runs, so a setName call before that
	 * throws NullPointerException.
	 */
	private TimeSignatureEvent selectedEvent;
	private LongRectangle selectedRect;

	/**
	 * initialize must run before completeInit. The assert checks the layout only when assertions
	 * are enabled.
	 */
	public static TimeSignatureWidget create(TimeSignatureEventList model, boolean vertical) {
		TimeSignatureWidget sig = new TimeSignatureWidget();
		sig.initialize(model, vertical);
		sig.completeInit();

		assert Assertions2.checkWidget(sig.getLayout());
		return sig;
	}

	protected TimeSignatureWidget() {
	}

	protected final void initialize(TimeSignatureEventList model, boolean vertical) {
		super.setup(model, vertical);
		this.resetState();
		this.setColor((Color2) this.getTheme().getColor());
	}

	@Override
	public final WidgetTheme getTheme() {
		return getThemeBinding().getWidget().getTheme();
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	/**
	 * Registering after super.attach, and removing before super.detach, keeps the listener live
	 * only while the lane is attached. A context that is not a TimeSignatureEventList fails the
	 * cast.
	 */
	@Override
	protected void attach(TimelineContext context) {
		super.attach(context);
		((TimeSignatureEventList) context).getListenerSet().addListener(handler);
	}

	@Override
	protected void detach(TimelineContext context) {
		((TimeSignatureEventList) context).getListenerSet().removeListener(handler);
		super.detach(context);
	}

	/**
	 * Visits the events from startTimeIndex to endTimeIndex inclusive, calling begin before them
	 * and end after them. An empty list returns at once without calling either.
	 */
	protected void forEachEvent(EventVisitor visitor, double startBeats, double endBeats) {
		TimeSignatureEventList model = getEventList();

		if (model.getCount() == 0) {
			return;
		}

		visitor.begin(startBeats, endBeats, model);
		int startTimeIndex = EventUtils.indexOf(model.getTimes(), startBeats);
		int endTimeIndex = EventUtils.indexOf(model.getTimes(), endBeats);

		// Not found: derive neighbouring indices from the negative search result
		if (startTimeIndex < 0) {
			// For a search result of -3 this gives index 1, one below the value the end branch
			// derives from the same result. A result of -1 gives -1, which the clamp raises to 0.
			startTimeIndex = -startTimeIndex - 2;
			startTimeIndex = MathUtils.clamp(startTimeIndex, 0, model.getCount() - 1);
		}

		if (endTimeIndex < 0) {
			// For a search result of -3 this gives index 2. The clamp pulls an index past the last
			// event, such as 5 in a list of 3 events, back to 2.
			endTimeIndex = -endTimeIndex - 1;
			endTimeIndex = MathUtils.clamp(endTimeIndex, 0, model.getCount() - 1);
		}

		for (int i = startTimeIndex; i <= endTimeIndex; ++i) {
			TimeSignatureEvent event = (TimeSignatureEvent) model.getItem(i);

			// Checked after the event is fetched and before it is accepted, so a stopping visitor
			// sees no further events and end is still called.
			if (visitor.shouldStop()) {
				break;
			}

			visitor.accept(event);
		}

		visitor.end(startBeats, endBeats, model);
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	protected boolean isMovable() {
		return false;
	}

	@Override
	protected void paintBody(GraphicsContext graphics, double startBeats, double endBeats, LongRectangle damageBounds) {
		NoteSelection selection = getSelection();
		forEachEvent(
				new TextLabelRenderer(graphics, this, this, selection, damageBounds,
						isEditable()),
				startBeats, endBeats);
	}

	@Override
	protected void paintBackground(GraphicsContext graphics, double contentWidth, double contentHeight,
			LongRectangle damageBounds) {
		super.paintBackground(graphics, contentWidth, contentHeight, damageBounds);
	}

	@Override
	protected int getLayerIndex() {
		return 0;
	}

	/**
	 * Uses the same label renderer as painting, so hits match the drawn labels. A read-only lane,
	 * or one without an event list, returns an empty list.
	 */
	@Override
	public Collection getEventsIn(DoubleRectangle doubleRectangle) {
		if (isEditable()) {
			LongRectangle longRect = doubleRectangle.asLongRectangle();
			GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(),
					-longRect.getX(), -longRect.getY(), true);
			double startBeats = toTime(doubleRectangle.getX());
			double endBeats = toTime(doubleRectangle.getMaxX());
			NoteSelection selection = getSelection();
			TextLabelRenderer collector = new TextLabelRenderer(graphics, this, this, selection, longRect,
					isEditable());
			HitCollector hitCollector = new HitCollector(collector, doubleRectangle);
			forEachEvent(hitCollector, startBeats, endBeats);
			graphics.assertValid();
			return hitCollector.getHits();
		}

		return Collections.emptyList();
	}

	@Override
	protected AbstractDragInteraction createPressInteraction(MouseButton button, DoublePoint downPoint,
			InputModifiers downModifiers, double startBeats, double endBeats, GraphicsContext graphics,
			LongRectangle damageBounds) {
		if (!isEditable()) {
			return null;
		} else {
			return super.createPressInteraction(button, downPoint, downModifiers, startBeats, endBeats,
					graphics, damageBounds);
		}
	}

	@Override
	protected AbstractDragInteraction createSelectionInteraction(MouseButton button, DoublePoint point,
			InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics,
			LongRectangle damageBounds) {
		NoteSelection selection = this.getSelection();
		// Only the selection button tries to grab a label. A hit starts an EventDragInteraction
		// for that event at the hit position, with a move cursor. A miss, or any other button,
		// falls back to the base interaction.
		if (button == MouseButton.SELECTION) {
			TextLabelRenderer labelRenderer = new TextLabelRenderer(graphics, this, this, selection, damageBounds,
					this.isEditable());
			HitResultRenderer hitResult = new HitResultRenderer(labelRenderer, point, modifiers);
			this.forEachEvent(hitResult, startTime, endTime);
			TimeSignatureEvent event = (TimeSignatureEvent) hitResult.getHit();
			if (event != null) {
				double eventTime = hitResult.getPosition();
				TimeSignatureEventDragAction action = new TimeSignatureEventDragAction(this, selection, eventTime,
						AppContext.MOVE_CURSOR);
				return new EventDragInteraction(this, event,
						action, point, selection, false);
			}
		}

		return super.createSelectionInteraction(button, point, modifiers, startTime, endTime, graphics, damageBounds);
	}

	@Override
	protected AbstractDragInteraction createDragInteraction(MouseButton buttonID, DoublePoint point,
			InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics,
			LongRectangle damageBounds) {
		// Uses the x coordinate as the time axis, like the rest of this class.
		double beats = xToTime(point.getX());
		// The marker action gets the local position derived with the current modifiers. The button
		// and range arguments are not used here.
		double bars = toLocalPosition(beats, modifiers);
		return new DrawTimeSignatureMarkerAction(bars);
	}

	@Override
	protected boolean acceptsDrop(double startTime, double endTime, MouseButton buttonID, int index,
			InputModifiers modifiers) {
		return this.isEditable();
	}

	/**
	 * On a label this offers inline editing of that event. Elsewhere on a time-unit lane it offers
	 * a launchAt call on the timeline editor. Otherwise it returns null, as it also does at once
	 * for a lane that is not editable.
	 */
	@Override
	protected NamedConsumerWidget getContextAction(double x, double y, InputModifiers modifiers) {
		if (!this.isEditable()) {
			return null;
		}

		LongRectangle widgetBounds = getWidgetBounds();
		GraphicsContext graphics = new TranslatedGraphicsContext(getCanvas().getSurface(),
				-widgetBounds.getX(), -widgetBounds.getY(), true);
		double startTime = toTime((double) widgetBounds.getX());
		double endTime = toTime((double) widgetBounds.getMaxX());
		DoublePoint point = new DoublePoint(x, y);
		NoteSelection selection = getSelection();

		LongRectangle clipBounds = graphics.getClipBounds();
		double eventTime = toLocalValue(xToTime(x), modifiers);
		TextLabelRenderer labelRenderer = new TextLabelRenderer(graphics, this, this, selection, clipBounds,
				isEditable());
		HitResultRenderer hitResult = new HitResultRenderer(labelRenderer, point, modifiers);
		forEachEvent(hitResult, startTime, endTime);

		Consumer action = null;
		String description = null;
		TimeSignatureEvent event = (TimeSignatureEvent) hitResult.getHit();
		if (event != null) {
			DoubleRectangle bounds = hitResult.getBounds();
			description = AppContext.getText("mouse.time_signature_marker.edit.desc");
			// The label bounds are captured when this action is built, and selectEvent later
			// places the editor with them.
			action = input -> selectEvent(event, bounds.asLongRectangle());
		} else if (isTimeUnit()) {
			final TimelineEditor timelineEditor = getEditor().getTimelineEditor();
			// Converted once, when the action is built, not when it runs.
			final double launchTime = timeConverter.convert(eventTime);
			description = AppContext.getText("mouse.ruler.launch.desc");
			action = input -> {
				timelineEditor.launchAt(launchTime, true);
			};
		}

		graphics.assertValid();
		return action != null && description != null ? new NamedConsumerWidget(description, action) : null;
	}

	/**
	 * Changes the passed rectangle in place by doubling its width, so a 40 pixel label gives an 80
	 * pixel edit area. The editor opens with the event's toString text. It is placed at the
	 * label's x relative to the widget's left edge and at the label's y unchanged.
	 */
	private void selectEvent(TimeSignatureEvent event, LongRectangle rect) {
		selectedEvent = event;
		selectedRect = rect;
		selectedRect.setWidth(selectedRect.getWidth() * 2L);
		var editor = InlineTextEditor.open(this, selectedEvent.toString(), this);
		EditorPlacement placement = new EditorPlacement(this, Alignment.START, Alignment.START,
				toInt(selectedRect.getX() - getWidgetBounds().getX()),
				toInt(selectedRect.getY()));
		editor.show(placement, true);
	}

	/**
	 * A lane without an event list counts as not editable. That turns off hit tests, press
	 * interactions, drops and context actions.
	 */
	public boolean isEditable() {
		TimeSignatureEventList model = getEventList();
		return model != null ? !model.isReadOnly() : false;
	}

	@Override
	public void setName(String value) {
		selectedEvent.setName(value);
	}

	@Override
	public LongRectangle getTextEditBounds() {
		return selectedRect;
	}

	/**
	 * The row height is 14 length units, converted to pixels by lengthToPixels.
	 */
	@Override
	protected long getRowHeight() {
		return lengthToPixels(14L);
	}

	/** The markers the draw tool adds to: the lane's event list when it is a marker sequence, else null. */
	public unnamed.TimeSignatureMarkerSequence getTimeSignatureMarkers() {
		final Object list = getEventList();
		return list instanceof unnamed.TimeSignatureMarkerSequence ? (unnamed.TimeSignatureMarkerSequence) list : null;
	}
}
