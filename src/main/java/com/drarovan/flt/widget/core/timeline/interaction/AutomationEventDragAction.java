/*
 * Drives one mouse drag on an automation lane, either moving existing value events or inserting a
 * new event at the pointer and dragging it. The constructor fixes the mouse-down time and value
 * and picks the mode through mInsertionIndexOfNewEvent. beginEventEditing then starts either an
 * insertion on the parameter or a property edit through the lane's editor. updateEditEvents turns
 * accumulated pixel movement into time and value deltas and previews them, and finishEventEditing
 * or cancelEventEditing commits or rolls back whichever mode was begun. The validate hooks pin the
 * pointer to the edited event, and the paint hooks draw the handle of an event being inserted.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.ToolCursors;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.renderer.HandleRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.CrossingSource;
import unnamed.DragEvent;
import unnamed.EventEditor;
import unnamed.EventPropertyEdit;
import unnamed.EventUtils;
import unnamed.EventWrapper;
import unnamed.ExpressionTypes;
import unnamed.GestureEvent;
import unnamed.InputEvent;
import unnamed.InputModifiers;
import unnamed.MathUtils;
import unnamed.ModulatedParameter;
import unnamed.ParentContainer;
import unnamed.Parameter4;
import unnamed.PresetConverter;
import unnamed.Scheduler2;
import unnamed.TimelineItem;
import unnamed.ValueEvent;
import unnamed.ValueType;
import unnamed.WarpMode2;

/**
 * Drag handling for an automation event.
 */
public class AutomationEventDragAction extends AbstractAutomationDragAction {

   private final AutomationLaneBase mWidget;
   private ModulatedParameter mTimeline;
   /**
    * Passed unchanged to the widget's snapPosition whenever a value is turned into a y pixel.
    */
   private final unnamed.SnapFilter mParentNoteOrClip;
   private final ValueType mValueType;
   /** The grid that values snap to while dragging. */
   private final unnamed.GridSettings mValueSnapGrid;
   /**
    * Recorded by beginEventEditing; stays null until then.
    */
   private DoublePoint mMouseDownPosition;
   private double mLocalMouseDownTime;
   /**
    * Pointer time at mouse-down; clamped to the reference item's span when snapping is on, but not
    * quantized.
    */
   public double mMouseDownTime;
   /**
    * Value that deltas are measured from: the curve value at the pointer in insert mode, or the
    * value of the event under the mouse once editing begins otherwise.
    */
   public double mReferenceNormalizedValue;
   /**
    * Value shown by getTooltip and drawn in the insertion preview.
    */
   public double mNormalizedMouseDownValue;
   private NamedDataItem mCursorStyle = AppContext.DEFAULT_CURSOR;
   /**
    * The list handed to beginEventEditing, kept as given.
    */
   public List mEvents;
   /**
    * Event whose current value feeds the drag tooltip and the y validation; in insert mode it
    * becomes the newly inserted event.
    */
   private ValueEvent mReferenceEvent;
   /**
    * Earliest and latest times among the dragged events; with an empty list they keep
    * Double.MAX_VALUE and -Double.MAX_VALUE.
    */
   private double mMinEventTime;
   private double mMaxEventTime;
   /**
    * -1 means existing events are moved; a value of 0 or more means a new event is inserted at
    * that index, which switches begin, update, finish, cancel and the preview painting to the
    * insertion path.
    */
   private int mInsertionIndexOfNewEvent = -1;

   /**
    * Normalized value change per vertical pixel, computed once from the lane width in the
    * constructor.
    */
   private double mNormalizedMovementPerPixel;
   private boolean mShouldContinueLastEdit;
   public double mTimeDelta;
   public double mNormalizedValueDelta;
   /**
    * Raw pixel movement summed since the drag began; deltas are recomputed from these totals on
    * each update, so snapping is applied to the whole movement rather than to each step.
    */
   public double mTotalDeltaX;
   public double mTotalDeltaY;
   /**
    * Property edit obtained from the editor in move mode; null in insert mode or when the editor
    * offers none.
    */
   private EventPropertyEdit mProperties;
   private final boolean mAllowTimeEditing;
   /**
    * Time of the event found under the mouse; time deltas are measured from it, and
    * validateMouseMoveX positions the pointer relative to it.
    */
   private final double mEffectiveTimeOfFoundEvent;

   public AutomationEventDragAction(AutomationLaneBase widget,
                                    ModulatedParameter timeline, unnamed.SnapFilter parentNoteOrClip,
                                    ValueType valueType,
                                    DoublePoint position, InputModifiers modifiers, boolean insertNewEvent,
                                    boolean allowsTimeEditing, double effectiveTimeOfFoundEvent,
                                    double normalizedMouseDownValue) {
      // The value type also serves as the value snap grid here.
      this(widget, timeline, parentNoteOrClip, valueType, valueType, position, modifiers, insertNewEvent,
         allowsTimeEditing, effectiveTimeOfFoundEvent, normalizedMouseDownValue);
   }

   /**
    * A drag whose values snap to the lane's grid; they are shown in the value type of the
    * dragged parameter.
    */
   public AutomationEventDragAction(AutomationLaneBase widget,
                                    ModulatedParameter timeline, unnamed.SnapFilter parentNoteOrClip,
                                    unnamed.SnapGrid grid,
                                    DoublePoint position, InputModifiers modifiers, boolean insertNewEvent,
                                    boolean allowsTimeEditing, double effectiveTimeOfFoundEvent,
                                    double normalizedMouseDownValue) {
      this(widget, timeline, parentNoteOrClip, timeline.getValueType(), grid, position, modifiers, insertNewEvent,
         allowsTimeEditing, effectiveTimeOfFoundEvent, normalizedMouseDownValue);
   }

   private AutomationEventDragAction(AutomationLaneBase widget,
                                     ModulatedParameter timeline, unnamed.SnapFilter parentNoteOrClip,
                                     ValueType valueType, unnamed.GridSettings valueSnapGrid,
                                     DoublePoint position, InputModifiers modifiers, boolean insertNewEvent,
                                     boolean allowsTimeEditing, double effectiveTimeOfFoundEvent,
                                     double normalizedMouseDownValue) {
      // These are assert statements, so the checks only run when assertions are enabled.
      assert Assertions3.checkTrue(widget != null);
      assert Assertions3.checkTrue(position != null);
      assert Assertions3.checkTrue(timeline != null);

      mWidget = widget;
      mTimeline = timeline;
      mParentNoteOrClip = parentNoteOrClip;
      mValueType = valueType;
      mValueSnapGrid = valueSnapGrid;
      mAllowTimeEditing = allowsTimeEditing;
      mEffectiveTimeOfFoundEvent = effectiveTimeOfFoundEvent;

      // The step count depends on the widget's current pixel width, so the per-pixel speed is
      // fixed for the whole drag.
      long stepCount = widget.getStepCount(widget.getWidthPixels());
      ValueType valueTypeOfItem = timeline.getValueType();
      // Uses the parameter's own value type, not the valueType argument, so the drag speed follows
      // the parameter.
      mNormalizedMovementPerPixel = calculateNormalizedMovementPerPixel(valueTypeOfItem, stepCount);

      final TimelineItem ownItem = timeline.getReferenceItem();

      mMouseDownTime = mWidget.pixelToTime(position.getX());
      double clippedTime = mMouseDownTime;
      // Without snapping, or without a reference item, the pointer time is used unclamped.
      if (mWidget.isSnapEnabled() && ownItem != null) {
         clippedTime = MathUtils.clamp(clippedTime, ownItem.getStartTime(), ownItem.getEndTime());
      }
      mMouseDownTime = clippedTime;
      mNormalizedMouseDownValue = normalizedMouseDownValue;
      mReferenceNormalizedValue = mNormalizedMouseDownValue;

      if (insertNewEvent) {
         // The new event goes at the quantized time, while mMouseDownTime keeps the unquantized
         // pointer time for drawing the preview.
         mLocalMouseDownTime = EventUtils.quantizeTime(mWidget.createLaneLayout(mTimeline), mMouseDownTime, mTimeline);
         mInsertionIndexOfNewEvent = timeline.indexAtTime(mLocalMouseDownTime);
      } else {
         mInsertionIndexOfNewEvent = -1;
      }
      // A negative index from indexAtTime leaves the action in move mode, the same as
      // insertNewEvent being false.
      if (mInsertionIndexOfNewEvent >= 0) {
         // take the initial value of the event curve in case we
         // create a new event
         mReferenceNormalizedValue = mWidget.getValueAt(timeline, mMouseDownTime, false);
         mNormalizedMouseDownValue = mReferenceNormalizedValue;
      }

   }


   @Override
   public boolean appliesChangesImmediately() {
      return false;
   }


   @Override
   public String getTitle() {
      return "Move Automation Events";
   }


   @Override
   public Set getLocks() {
      return Collections.emptySet();
   }


   @Override
   public String getDragDescription() {
      // The insertion hint replaces the inherited description only while a new event is being
      // inserted.
      if (mInsertionIndexOfNewEvent != -1) {
         return Scheduler2.localize("mouse.insert_point.desc");
      }
      return super.getDragDescription();
   }


   @Override
   protected boolean wantsToAdjustMouseMoveSpeed() {
      return true;
   }


   /**
    * Unwraps the two wrapper kinds to their value event; any other object is cast directly, so a
    * non-ValueEvent throws ClassCastException, and a null item yields null.
    */
   protected ValueEvent getValueEvent(Context2 item) {
      if (item instanceof PresetConverter) {
         return ((PresetConverter) item).getEvent();
      }
      if (item instanceof unnamed.ValueEventWrapper) {
         return ((unnamed.ValueEventWrapper) item).getEvent();
      }
      return (ValueEvent) item;
   }


   @Override
   protected double calculateMouseMoveDeltaX(DragEvent event) {
      // With time editing off, horizontal mouse movement is dropped entirely.
      if (!mAllowTimeEditing) {
         return 0.0;
      }
      // Fine adjust scales movement to a tenth: 20 pixels become 2.
      double scaleFactor = calculateScaleFactor(event);
      double rawDelta = event.getDeltaX();
      return rawDelta * scaleFactor;
   }


   @Override
   protected double calculateMouseMoveDeltaY(DragEvent event) {
      double scaleFactor = calculateScaleFactor(event);
      double rawDelta = event.getDeltaY();
      return rawDelta * scaleFactor;
   }

   @Override
   protected double validateMouseMoveX(double x) {
      // Places the pointer at the pixel of the found event's time plus the current time delta, so
      // the cursor follows the dragged event instead of the raw mouse.
      assert Assertions3.checkState(mReferenceEvent != null);
      if (mReferenceEvent != null) {
         final double newTime = mEffectiveTimeOfFoundEvent + mTimeDelta;
         final double newX = mWidget.timeToPixel(newTime);
         return newX;
      }
      return x;
   }


   @Override
   protected double validateMouseMoveY(double y) {
      assert Assertions3.checkState(mReferenceEvent != null);
      assert Assertions3.checkTrue(mValueType != null);
      if (mReferenceEvent != null && mValueType != null) {
         // The pointer y is pinned to the snapped position of the reference event's current value.
         final double normalizedValue = mReferenceEvent.getNormalizedValue(mValueType);
         final double validatedY = mWidget.snapPosition(normalizedValue, mTimeline, mParentNoteOrClip, mValueSnapGrid);
         return validatedY;
      }
      return y;
   }


   /**
    * Result is resolution divided by range for a Parameter4 with a positive step and range,
    * otherwise 0.01, and in either case capped at 1.5 / stepCount. For example, range 0..127 with
    * resolution 1 gives 1/127 ≈ 0.0079; with 100 steps the cap is 0.015, so 0.0079 is returned. A
    * stepCount of 0 makes the cap infinite, so no cap applies.
    */
   public static double calculateNormalizedMovementPerPixel(ValueType valueType, long stepCount) {
      double normalizedMovementPerPixel;
      if (valueType instanceof Parameter4) {
         Parameter4 parameter = (Parameter4) valueType;
         double minValue = parameter.getMinValue();
         double maxValue = parameter.getMaxValue();
         double range = maxValue - minValue;
         double stepSize = parameter.getResolution();
         if (stepSize > 0.0 && range > 0.0) {
            normalizedMovementPerPixel = stepSize / range;
         } else {
            normalizedMovementPerPixel = 0.01;
         }
      } else {
         normalizedMovementPerPixel = 0.01;
      }
      final double virtualStepSize = 3.0 / 2.0;
      double maxStepSize = virtualStepSize / stepCount;

      return Math.min(normalizedMovementPerPixel, maxStepSize);
   }


   /**
    * 0.1 under fine adjust, otherwise 1.0.
    */
   public static double calculateScaleFactor(InputEvent event) {
      return event.getModifiers().isFineAdjust() ? 0.1 : 1.0;
   }


   public void beginEventEditing(GestureEvent event, Context2 eventUnderMouse, List events) {
      // In insert mode this is replaced below by the event that insertEvent returns.
      mReferenceEvent = getValueEvent(eventUnderMouse);
      mEvents = events;
      mMouseDownPosition = event.getPosition();

      mShouldContinueLastEdit = false;
      // Start from the extreme values so the first event sets both bounds; each item must unwrap
      // to a non-null event, otherwise getTime throws.
      mMinEventTime = Double.MAX_VALUE;
      mMaxEventTime = -Double.MAX_VALUE;
      for (Context2 item : (List<Context2>) events) {
         ValueEvent valueEvent = getValueEvent(item);
         mMinEventTime = Math.min(mMinEventTime, valueEvent.getTime());
         mMaxEventTime = Math.max(mMaxEventTime, valueEvent.getTime());
      }

      // Move mode: the editor is given only the visible events, and the property edit must be
      // begun before updateEditEvents sends it deltas.
      if (mInsertionIndexOfNewEvent < 0) {
         mReferenceNormalizedValue = getValueEvent(eventUnderMouse).getNormalizedValue();

         EventEditor editor = mWidget.getEditorHost().getEditor();
         editor.setEditEvents((Collection) mWidget.filterVisibleEvents(events));
         mProperties = (EventPropertyEdit) editor.getCurrentProperties();
         if (mProperties != null) {
            mProperties.begin();
         }
      } else {
         // Insert mode: editing is started on the host before the event is inserted.
         mWidget.getEditorHost().startEditing();
         if (getValueGrid() != null) {
            // The mouse-down value is passed through the widget's toDisplayTime mapping only
            // without fine adjust. The inserted event still gets the curve value held in
            // mReferenceNormalizedValue.
            if (getValueType() instanceof Parameter4 && !event.getModifiers().isFineAdjust()) {
               mNormalizedMouseDownValue = mWidget.toDisplayTime(mNormalizedMouseDownValue);
            }
         }
         mReferenceEvent = mTimeline.insertEvent(
            mLocalMouseDownTime, mReferenceNormalizedValue, 0.0, mWidget.getEditorHost().getEditor());
      }
   }


   protected ValueType getValueType() {
      return mValueType;
   }


   protected CrossingSource getValueGrid() {
      return mWidget.getValueMapper();
   }


   @Override
   public void finishEventEditing() {
      // Commits whichever mode beginEventEditing started; if there was no insertion and no
      // property edit, nothing happens.
      if (mInsertionIndexOfNewEvent >= 0) {
         mTimeline.commitInsert();
      } else if (mProperties != null) {
         mProperties.commit();
      }
   }


   @Override
   public void cancelEventEditing() {
      // Mirrors finishEventEditing, but rolls back the insertion or cancels the property edit.
      if (mInsertionIndexOfNewEvent >= 0) {
         mTimeline.rollbackInsert();
      } else if (mProperties != null) {
         mProperties.cancel();
      }
   }


   @Override
   public void updateEditEvents(DragEvent event) {
      // Time delta is derived from the accumulated x movement, not from this event's step alone.
      if (mAllowTimeEditing) {
         mTotalDeltaX = mTotalDeltaX + event.getDeltaX();
         mTimeDelta = calculateEventDragTimeDistance(event, mTotalDeltaX, true);
      } else {
         mTimeDelta = 0.0;
      }

      mTotalDeltaY = mTotalDeltaY + event.getDeltaY();
      // Upward movement gives a negative deltaY, which the sign flip in calculateValueDelta turns
      // into a higher value.
      mNormalizedValueDelta = calculateValueDelta(mTotalDeltaY, event);

      // Insert mode previews the new event's offset; move mode updates the property edit; the
      // trailing 0.0 is passed through as given.
      if (mInsertionIndexOfNewEvent >= 0) {
         mTimeline.previewInsert(mTimeDelta, mNormalizedValueDelta, 0.0);
      } else if (mProperties != null) {
         mProperties.update(mTimeDelta, mNormalizedValueDelta);
      }
      mShouldContinueLastEdit = true;

      mWidget.repaint();
   }


   /**
    * Formats with this action's own value type, unlike the tooltips, which use the widget's
    * display value type.
    */
   private String calculateText(double value) {
      ValueType valueType = getValueType();
      return ExpressionTypes.formatValue(value, valueType);
   }


   @Override
   public String getTooltip(InputModifiers modifiers) {
      ValueType valueType = mWidget.getDisplayValueType();
      // The value is clamped to 0..1 before formatting, so 1.2 is shown as 1.0.
      return ExpressionTypes.formatValue(MathUtils.clamp(mNormalizedMouseDownValue, 0.0, 1.0),
         valueType);
   }


   @Override
   public String getDragTooltip(InputModifiers modifiers) {
      ValueType valueType = mWidget.getDisplayValueType();
      double displayValueOfOwner;
      // Reads the live value of the edited event; the mouse-down value plus delta is used only
      // when there is no reference event.
      if (mReferenceEvent != null) {
         displayValueOfOwner = mReferenceEvent.getNormalizedValue(valueType);
      } else {
         displayValueOfOwner = mNormalizedMouseDownValue + mNormalizedValueDelta;
      }
      return ExpressionTypes.formatValue(
         MathUtils.clamp(displayValueOfOwner, 0.0, 1.0), valueType);
   }


   /**
    * Normalized value changed during dragging automation points.
    *
    * @param deltaY           The accumulated y movement
    * @param sourceMouseEvent The source mouse event
    * @return normalized delta value
    */
   protected double calculateValueDelta(double deltaY, DragEvent sourceMouseEvent) {
      // With 0.01 per pixel, a total of -10 pixels (dragged up) yields +0.1.
      double delta = -deltaY
         * mNormalizedMovementPerPixel;

      WarpMode2 warpMode = mWidget.getTimeline();
      boolean fineAdjust = sourceMouseEvent.getModifiers().isFineAdjust();

      if (getValueGrid() != null) {
         if (getValueType() instanceof Parameter4) {
            // Fine adjust inverts snapping: snap on without fine adjust, or snap off with fine
            // adjust, maps the value through the widget; the other two cases return the raw delta.
            if ((warpMode.isSnapEnabled() && !fineAdjust) || (!warpMode.isSnapEnabled() && fineAdjust)) {
               // clip to our calculated resolution
               double newValue = mReferenceNormalizedValue + delta;
               double clippedValue = mWidget.toDisplayTime(newValue);
               // Returned relative to the reference value, so the event lands exactly on the
               // mapped value.
               return clippedValue - mReferenceNormalizedValue;
            }
         }
      }
      return delta;
   }


   protected double calculateEventDragTimeDistance(InputEvent event, double totalDeltaX,
                                                   boolean isMouseEvent) {
      // The pixels dragged as time: the widget's zoom is its pixels per beat.
      double delta = totalDeltaX * mWidget.getTimePerPixel();
      // For mouse events the absolute new time goes through toLocalPosition with the modifiers,
      // then becomes a delta again. For example, with the event found at 4.0 and a pixel delta
      // worth 1.0, time 5.0 is mapped and 4.0 is subtracted.
      if (isMouseEvent) {
         double time = mEffectiveTimeOfFoundEvent + delta;
         double newtime = mWidget.toLocalPosition(time, event.getModifiers());
         return newtime - mEffectiveTimeOfFoundEvent;
      } else {
         return delta;
      }
   }

   @Override
   public NamedDataItem getMouseCursorStyle() {
      // With time editing off, the curve drag cursor is shown; otherwise the cursor set through
      // setCursorStyle is shown.
      return mAllowTimeEditing ? mCursorStyle : ToolCursors.curveDragTool;
   }

   @Override
   public NamedDataItem getMouseDragCursorStyle() {
      return CursorStyles.DRAG;
   }

   //<editor-fold defaultstate="collapsed" desc="Drawing Handling">

   @Override
   protected boolean wantsToPaintPreview() {
      return true;
   }


   @Override
   protected void paintPreview(GraphicsContext context) {
      super.paintPreview(context);

      // Only an event being inserted gets a drawn handle, and only when the parameter has a
      // source.
      if (mInsertionIndexOfNewEvent != -1) {
         if (mTimeline.getSource() != null) {
            // The handle sits at the snapped mouse-down value and the unquantized mouse-down time.
            final double y = mWidget.snapPosition(mNormalizedMouseDownValue, mTimeline,
               mParentNoteOrClip, mValueSnapGrid);
            final double x = mWidget.timeToPixel(mMouseDownTime);

            final AutomationLaneBase widget = getWidget();
            final WidgetTheme theme = (WidgetTheme) widget.getTheme();

            final double scale = context.getScale();
            // Held at 1.0, so the handle size is 4 × scale: 8 at scale 2.
            final double scaledZoomFactor = 1.0;

            context.setColor(theme.getColorScheme().getTrackColors().getColorFor(widget));

            context.beginPath();
            context.moveTo((long) (x), (long) (y));
            context.strokeWithWidth(scale);

            HandleRenderer.drawHandle(context, widget, 0.0, 0.0, 4.0 * scaledZoomFactor * scale);
            context.fillPath();
            context.endPath();
         }
      }
   }


   @Override
   protected void schedulePreviewPaintUpdate(long absolutePaintTime, double timeDelta) {
      // The same three conditions as the drawing decide whether anything needs repainting.
      if (mInsertionIndexOfNewEvent == -1) {
         return;
      }
      if (mTimeline.getSource() == null) {
         return;
      }

      if (mWidget.getEditModel() == null) {
         return;
      }

      final double y = mWidget.snapPosition(mNormalizedMouseDownValue, mTimeline, mParentNoteOrClip,
         mValueSnapGrid);
      final double x = mWidget.timeToPixel(mMouseDownTime);
      // The radius is five handle sizes: a handle size of 2 gives radius 10 and a 20-pixel square
      // centred on the handle.
      final double zoomedStyleScaling = mWidget.getHandleSize() * 4.0;
      final double circleRadius = zoomedStyleScaling * 1.25;
      // The radius is truncated to int before doubling, so 10.9 gives 20.
      final long circleSize = ((int) circleRadius) * 2;

      mWidget.requestRepaint((long) (x - circleRadius), (long) (y - circleRadius),
         circleSize, circleSize);
   }


   //</editor-fold>

   //<editor-fold defaultstate="collapsed" desc="Getters">

   public NamedDataItem getCursorStyle() {
      return mCursorStyle;
   }


   /**
    * Read by getMouseCursorStyle only while time editing is allowed.
    */
   public void setCursorStyle(NamedDataItem cursorStyle) {
      mCursorStyle = cursorStyle;
   }


   public double getMouseDownTime() {
      return mMouseDownTime;
   }


   public double getNormalizedMouseDownValue() {
      return mNormalizedMouseDownValue;
   }


   public double getReferenceNormalizedValue() {
      return mReferenceNormalizedValue;
   }


   public List getEvents() {
      return mEvents;
   }


   public double getTimeDelta() {
      return mTimeDelta;
   }


   public double getNormalizedValueDelta() {
      return mNormalizedValueDelta;
   }


   public int getInsertionIndexOfNewEvent() {
      return mInsertionIndexOfNewEvent;
   }


   public boolean isAllowTimeEditing() {
      return mAllowTimeEditing;
   }


   public double getEffectiveTimeOfFoundEvent() {
      return mEffectiveTimeOfFoundEvent;
   }


   public AutomationLaneBase getWidget() {
      return mWidget;
   }


   public ModulatedParameter getTimeline() {
      return mTimeline;
   }


   public unnamed.SnapFilter getParentNoteOrClip() {
      return mParentNoteOrClip;
   }


   public DoublePoint getMouseDownPosition() {
      return mMouseDownPosition;
   }

   //</editor-fold>

   @Override
   public void beginEventEditing(GestureEvent event, Object eventUnderMouse, List events) {
      // Untyped bridge for the base class; an item that is not a Context2 throws
      // ClassCastException.
      beginEventEditing(event, (Context2) eventUnderMouse, events);
   }


   /**
    * Normalized value change per pixel for a lane whose value axis spans the given pixels: the
    * whole range over the axis, capped as for a value type.
    */
   public static double calculateNormalizedMovementPerPixel(unnamed.ValueRange valueRange, long axisPixels) {
      // The range is not consulted: a null value type takes the default branch, giving min(0.01,
      // 1.5 / axisPixels); 300 pixels yields 0.005.
      return calculateNormalizedMovementPerPixel((ValueType) null, axisPixels);
   }
}
