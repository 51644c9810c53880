/*
 * Turns timeline gestures and key presses into EditMode values and carries out the matching note
 * edit. The edits are: inserting a note on a click, pencil-drawing a note, selecting or erasing
 * notes under the pointer, stretching a time-selection range, moving or copying notes, and
 * dragging note starts or ends. The superclass calls the overridden hooks, which send each mode to
 * a private handler. Gesture state lives in fields. overNote is fixed at press time, and
 * timeSelectionAnchor is set when a range drag starts. The pencil and event-drag helpers are
 * created at drag start and cleared at release.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractEventTimeDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractInstrumentNoteDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteEndDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteStartDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilDrawInteraction2;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.ClipboardBuilder;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.HitTester;
import unnamed.LaneListUtils;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.PenTipType;
import unnamed.PointerType4;
import unnamed.SelectionInteraction;
import unnamed.TrackContext;
import unnamed.Session;
import unnamed.TimelineEditorBase;
import unnamed.TimelineSettings;
import unnamed.EventResult;
import unnamed.ArrowKey;
import unnamed.NumberKey;
import unnamed.IconStyle;
import unnamed.GestureEvent;
import unnamed.ReleaseEvent;
import unnamed.DragEvent;

public class NoteEditTool extends TimelineWidgetBase5
{
   /**
    * Created by startNoteCreation, fed drag events in onDrag, then released and set to null in
    * onPointerDown.
    */
   private SelectionInteraction selectionInteraction;

   /**
    * Set by beginEventDrag for DRAG_START or DRAG_END, updated in onEditDrag, then finished and
    * cleared in onPointerUp.
    */
   private AbstractEventTimeDragAction eventTimeDrag;
   private AbstractInstrumentNoteDragAction instrumentNoteDrag;

   /**
    * Set on each fresh press, and read by the key-mode methods to choose between editing existing
    * notes and making new ones.
    */
   private boolean overNote;

   /**
    * Pixel position where a time-selection or marquee drag began. onDrag stretches the overlay
    * range from here to the pointer.
    */
   private double timeSelectionAnchor;

   /**
    * Only a pen whose tip set includes ERASER forces DELETE_NOTES. A mouse, touch or any other tip
    * yields null, so no mode is forced.
    */
   protected EditMode resolveEraserMode(GestureEvent event) {
      if (event.getPointerType() == PointerType4.PEN) {
         final Set<PenTipType> tipTypes = event.getTipTypes();
         if (tipTypes.contains(PenTipType.ERASER)) {
            return EditMode.DELETE_NOTES;
         }
      }
      return null;
   }

   /**
    * When the pointer is over a note and selection mode is off, every arrow key gives MOVE_NOTES.
    * Example: with selection mode on, LEFT gives MOVE_NOTES over a note and DELETE_NOTES
    * elsewhere.
    */
   public EditMode modeForArrowKey(ArrowKey arrowKey) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      final boolean selectionModeSet = settings.isEnabled();
      if (overNote && !selectionModeSet) {
         return EditMode.MOVE_NOTES;
      }

      switch (arrowKey) {
         case RIGHT:
            return (overNote) ? EditMode.MOVE_NOTES : EditMode.CREATE_NOTE;
         case LEFT:
            return (overNote) ? EditMode.MOVE_NOTES : EditMode.DELETE_NOTES;
         case UP:
            return EditMode.TIME_SELECTION;
         case DOWN:
            return EditMode.SELECT_NOTES;
         default:
            return null;
      }
   }

   /**
    * Yields null when the press was not over a note, so number keys only ever pick modes that act
    * on existing notes.
    */
   public EditMode modeForNumberKey(NumberKey numberKey) {
      if (!overNote) {
         return null;
      }
      switch (numberKey) {
         case THREE:
            return EditMode.COPY_NOTES;
         case FOUR:
            return EditMode.DRAG_END;
         case EIGHT:
            return EditMode.DRAG_START;
         default:
            return null;
      }
   }

   /**
    * Only MOVE_NOTES depends on the icon style. Modes without an entry give null.
    */
   protected String getToolIcon(EditMode editMode, IconStyle style) {
      switch (editMode) {
         case CREATE_NOTE:
            return "tools/pencil.svg";
         case SELECT_NOTES:
            return "touch/select.svg";
         case DELETE_NOTES:
            return "tools/eraser.svg";
         case TIME_SELECTION:
            return "tools/time_selection.svg";
         case MOVE_NOTES:
            return getMoveIcon(style);
         case COPY_NOTES:
            return "copy.svg";
         case DRAG_START:
            return "touch/extend_left.svg";
         case DRAG_END:
            return "touch/extend_right.svg";
         case DRAG_VELOCITY:
            return "touch/velocity.svg";
         default:
            return null;
      }
   }


   @Override
   public void onPress(GestureEvent event) {
      // Hit-testing is skipped while pressedEvent already holds a press, which keeps the earlier
      // overNote value.
      if (pressedEvent == null) {

         overNote = !findNotesAt((GestureEvent) event).isEmpty();

         final TimelineEditorBase editor2 = getEditor();
         final TimelineSettings settings = editor2.getTimelineSettings();
         final boolean selectionModeSet = settings.isEnabled();

         // In selection mode, a press also counts as over a note when it falls inside the
         // overlay's inclusive time range on a clip that the overlay contains.
         if (selectionModeSet) {
            final double time2 = editor2.toTime(event.getX());
            final TrackContext overlay = getOverlay();
            if (time2 >= overlay.getMin() && time2 <= overlay.getMax()) {
               final ClipHit clipHit = editor2.findClipAt(event.getX(), event.getY());
               if (clipHit != null) {
                  for (final Object clip : clipHit.getClips()) {
                     if (overlay.contains((Context2) clip)) {
                        overNote = true;
                        break;
                     }
                  }
               }
            }
         }
      }
      super.onPress(event);
   }

   public NoteEditTool(TimelineEditorBase editor) {
      super(editor);
   }

   public TimelineEditorBase getEditor() {
      return (TimelineEditorBase) super.getModel();
   }

   @Override
   protected void applyNoteEdit(ClipboardBuilder builder, boolean enabled) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      final TimelineEditorBase timelineEditor = getEditor();
      final double time = timelineEditor.toTime(pressedEvent.getX());
      if (settings.isEnabled()) {
         final ClipHit clipHit = timelineEditor.findClipAt(pressedEvent.getX(), pressedEvent.getY());
         if (clipHit != null && clipHit.getClip() != null) {
            final Session session = getOverlay().sessionFor(clipHit.getClip(), time);
            if (session != null) {
               session.setEnabled(enabled);
               builder.addSession(session);
            }
         }
      }
      else {
         final Collection<Context2> items = findNotesAt((GestureEvent) pressedEvent);
         if (items.isEmpty()) {
            return;
         }
         // Only the first hit item is used, and it must be an OrderedMarker, or nothing is
         // changed.
         final Context2 context = items.iterator().next();
         if (!(context instanceof OrderedMarker)) {
            return;
         }
         final OrderedMarker note = (OrderedMarker) context;
         Session session2 = timelineEditor.sessionFor(note, time);
         if (session2 != null) {
            session2.setEnabled(enabled);
            builder.addSession(session2);
         }
      }
   }

   @Override
   protected void dragStarted(GestureEvent event) {
      // The start of a drag and its release both mark the notes under the pointer in select and
      // delete modes, so a click without movement still hits notes.
      if (isSelectOrDeleteMode()) {
         removeNotesAt((GestureEvent) event);
      }
   }

   @Override
   protected void onRelease(DragEvent event) {
      if (isSelectOrDeleteMode()) {
         removeNotesAt((GestureEvent) event);
      }
   }

   private boolean isSelectOrDeleteMode() {
      return isModeActive(EditMode.SELECT_NOTES, EditMode.DELETE_NOTES);
   }

   /**
    * Adds every OrderedMarker under the event to the note selection, ignores other hit items, and
    * reports whether at least one was added.
    */
   private boolean removeNotesAt(GestureEvent event) {
      final Collection<Context2> result = findNotesAt(event);
      boolean erased = false;
      for (Object hit : result) {
         if (hit instanceof OrderedMarker) {
            OrderedMarker note = (OrderedMarker) hit;
            getNoteEditor().select(note);
            erased = true;
         }
      }
      return erased;
   }

   /**
    * The hit area is a rectangle that TimelineGridSnap derives from the event, not a single point.
    */
   private Collection<Context2> findNotesAt(GestureEvent event) {
      DoubleRectangle rectangle = TimelineGridSnap.toRectangle(event);
      return getEditor().getItemsInRectangle(rectangle);
   }

   /**
    * COPY_NOTES and the DRAG_* modes are not handled here; onEditDrag and onModeDrag take them.
    */
   protected void dispatchDrag(EditMode editMode, DragEvent drag) {
      switch (editMode) {
         case CREATE_NOTE:
            startNoteCreation(drag);
            break;
         case SELECT_NOTES:
            startMarquee(drag);
            break;
         case DELETE_NOTES:
            eraseAt(drag);
            break;
         case MOVE_NOTES:
            dragNotesAt((GestureEvent) drag);
            break;
         case TIME_SELECTION:
            startTimeSelection(drag);
            break;
         default:
      }
   }

   /**
    * A move drag starts only when selectNoteUnderCursor succeeds; the false flag makes it a move,
    * not a copy.
    */
   private void dragNotesAt(GestureEvent drag) {
      if (selectNoteUnderCursor()) {
         beginNoteDrag(drag, false);
      }
   }

   @Override
   protected void ensureSelected() {
      selectNoteUnderCursor();
   }

   /**
    * In selection mode it succeeds without touching the note selection. Otherwise the first item
    * at the original press must be an OrderedMarker. That item is added, with a change notice,
    * only when it is not selected yet, so repeated calls send no duplicate notices.
    */
   private boolean selectNoteUnderCursor() {
      final boolean selectionModeActivated = getEditor().getTimelineSettings().isEnabled();
      if (selectionModeActivated) {
         return true;
      }
      if (pressedEvent == null) {
         return false;
      }
      final Collection<Context2> result = findNotesAt((GestureEvent) pressedEvent);
      if (result.isEmpty()) {
         return false;
      }
      final Context2 context = result.iterator().next();
      if (!(context instanceof OrderedMarker)) {
         return false;
      }
      OrderedMarker note = (OrderedMarker) context;
      final NoteSelection selection = getNoteEditor();
      List value = (List) selection.getSelectionState().getValue();
      if (!value.contains(note)) {
         selection.add(note);
         selection.notifyChanged();
      }
      return true;
   }

   /**
    * Without snapping the existing selection is cleared first. The overlay then collapses to zero
    * width at the press position, and that position becomes the anchor.
    */
   private void startMarquee(DragEvent drag) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      settings.setMode(settings.getMode());

      if (!drag.getSnapping().isEnabled()) {
         NoteSelection selection = getNoteEditor();
         selection.clear();
      }

      // Uses the raw, unsnapped time converted back to pixels, so the range follows the pointer
      // exactly.
      final double time = getEditor().toRawTime(drag.getX());
      double rounded = getPainter().toPixels(time);
      getOverlay().setRange(rounded, rounded);
      timeSelectionAnchor = rounded;
   }

   /**
    * Unlike the other drag starts, this one resets the settings to their default mode, and it also
    * selects the clips under the pointer in the overlay.
    */
   private void startTimeSelection(DragEvent drag) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      settings.setMode(settings.getDefaultMode());

      final double time = getEditor().toRawTime(drag.getX());
      double rounded = getPainter().toPixels(time);
      getOverlay().setRange(rounded, rounded);
      timeSelectionAnchor = rounded;
      final TimelineEditorBase editor = getEditor();
      final ClipHit clipHit = editor.findClipAt(drag.getX(), drag.getY());
      if (clipHit != null) {
         getOverlay().setSelection(clipHit.getClips());
      }
   }

   /**
    * Needs a track and a row under the drag, or no interaction is made. Example: a press at time
    * 3.7 with a grid of 1.0 starts at 3.0, while free snapping keeps 3.7. When floorToGrid gives
    * negative infinity, the press time is used.
    */
   private void startNoteCreation(DragEvent drag) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      settings.setMode(settings.getMode());

      final TimelineEditorBase editor = getEditor();
      final NoteTrackBase track = editor.getClip().getTrack();
      if (track != null) {
         final double pressedTime = editor.toTime(pressedEvent.getX());
         final double time = drag.getSnapping().isFree() ? pressedTime : getPainter().floorToGrid(pressedTime);
         final double startTime = time == Double.NEGATIVE_INFINITY ? pressedTime : time;
         int clipIndex = findClipIndexAt((GestureEvent) drag);
         if (clipIndex != -1) {
            final PencilDrawInteraction2 interaction = new PencilDrawInteraction2(
               track,
               startTime,
               clipIndex, -1,
               Collections.EMPTY_SET);
            selectionInteraction = new SelectionInteraction(getEditor(), interaction, pressedEvent.getX(), pressedEvent.getY(), drag.getSnapping());
            // Starting from the stored press makes the drawn note begin where the gesture began,
            // not at the current drag point.
            selectionInteraction.start(pressedEvent);

         }

      }
   }

   /**
    * Returns the focused row of the NoteRowWidget under the point. With no focused row (-1), it
    * returns the value that the primary clip's getClipDuration().clipContext() gives. With no such
    * widget it returns -1.
    */
   private int findNoteIndex(GestureEvent event) {
      final double x3 = event.getX();
      final double y = event.getY();
      final NoteRowWidget rows = (NoteRowWidget) HitTester.findAt(getEditor(), x3, y, NoteRowWidget.class);
      if (rows != null) {
         final int focusedRow = rows.getFocusedRow();
         if (focusedRow == -1) {
            return rows.getPrimaryClip().getClipDuration().clipContext();
         }
         return focusedRow;
      }
      return -1;
   }

   /**
    * Tries a NoteGridWidget first and then a ClipGridWidget, each time turning y into a row and
    * mapping that row through getRowIndex. It returns -1 when neither widget is under the point.
    */
   private int findClipIndexAt(GestureEvent event) {
      final double x = event.getX();
      final double y = event.getY();
      NoteGridWidget rows = (NoteGridWidget) HitTester.findAt(getEditor(), x, y, NoteGridWidget.class);
      if (rows != null) {
         final int target = HitTester.rowOf(getEditor(), y, rows);
         return rows.getRowIndex(target);
      }
      else {
         ClipGridWidget grid = (ClipGridWidget) HitTester.findAt(getEditor(), x, y, ClipGridWidget.class);
         if (grid != null) {
            final int row = HitTester.rowOf(getEditor(), y, grid);
            return grid.getRowIndex(row);
         }
      }
      return -1;
   }


   @Override
   protected boolean isNotCreating() {
      return getDragState() != EditMode.CREATE_NOTE;
   }

   /**
    * Starting an erase drag clears the selection, so the later passes in onDrag start from
    * nothing.
    */
   private void eraseAt(DragEvent event) {
      final TimelineSettings settings = getEditor().getTimelineSettings();
      settings.setMode(settings.getMode());
      final NoteSelection selection = getNoteEditor();
      selection.clear();
   }

   @Override
   protected void onDrag(DragEvent gestureEvent) {
      if (isSelectOrDeleteMode()) {
         removeNotesAt((GestureEvent) gestureEvent);
      }
      else if (isModeActive(EditMode.CREATE_NOTE)) {
         if (this.selectionInteraction != null) {
            this.selectionInteraction.drag(gestureEvent);
         }
      }
      // The range stretches in TIME_SELECTION, and in SELECT_NOTES only while no note is selected.
      if (isModeActive(EditMode.TIME_SELECTION) ||
         (isModeActive(EditMode.SELECT_NOTES) && getNoteEditor().getSelectionState().getCount() == 0)) {
         final TrackContext timeSelectionOverlay = getOverlay();
         final double time = getEditor().toRawTime(gestureEvent.getX());
         final double rounded = getPainter().toPixels(time);
         // The range spans the starting point and the pointer, so dragging back past the start
         // widens the range instead of inverting it.
         final double min = Math.min(timeSelectionAnchor, rounded);
         timeSelectionOverlay.setRange(min, Math.max(timeSelectionAnchor, rounded));

      }
      // In DELETE_NOTES the hits are selected once more, and the whole selection is cleared
      // whenever any note was hit.
      if (isModeActive(EditMode.DELETE_NOTES)) {
         if (removeNotesAt((GestureEvent) gestureEvent)) {
            NoteSelection selection = getNoteEditor();
            selection.clear();
         }

      }
   }

   @Override
   protected EventResult onPointerDown(ReleaseEvent event, boolean b) {
      // A plain click, with no drag state, no press held and b false, clears the selection. When
      // no note is under the pointer it inserts one cell-wide note: a click at 3.7 with grid 1.0
      // gives 3.0 to 4.0.
      if (getDragState() == null && !isPressed() && !b) {
         final TimelineSettings settings = getEditor().getTimelineSettings();
         settings.setMode(settings.getMode());
         NoteSelection selection = getNoteEditor();
         selection.clear();
         if (!removeNotesAt((GestureEvent) event)) {
            double pressedTime = getEditor().toTime(event.getX());
            CrossingSource timeBase = getPainter();
            double time = timeBase.floorToGrid(pressedTime);
            double time2 = timeBase.ceilToGrid(pressedTime);
            // Without a usable grid, the note starts at the click and spans the track's default
            // note length; with no note target nothing is inserted.
            if (!Double.isFinite(time) || !Double.isFinite(time2)) {
               NoteTrackBase track = getEditor().getClip().getTrack();
               final MidiNoteTarget noteTarget = track.getNoteTarget();
               time = pressedTime;
               time2 = noteTarget != null ? pressedTime + noteTarget.getDefaultLength() : Double.NaN;
            }
            // Both the row and the clip index must be found, and a NaN end, meaning no note
            // target, blocks the insert.
            int noteIndex = findNoteIndex((GestureEvent) event);
            int clipIndex = findClipIndexAt((GestureEvent) event);
            if (clipIndex != -1 && noteIndex != -1 && Double.isFinite(time2)) {
               insertNote(noteIndex, clipIndex, 0.78740156f, time, time2);
            }
         }
      }
      // A delete-mode release that hits no note deselects everything.
      if (isModeActive(EditMode.DELETE_NOTES) && !isPressed() && !removeNotesAt((GestureEvent) event)) {
         getNoteEditor().deselectAll();
      }
      // The pencil interaction is released and dropped so that the next gesture starts without
      // one.
      if (this.selectionInteraction != null) {
         this.selectionInteraction.release(event);
         this.selectionInteraction = null;
      }
      return EventResult.HAD_ACTION;
   }

   @Override
   protected void handleModeDrag(GestureEvent gestureEvent, Enum mode) {
      EditMode editMode = (EditMode) mode;
      onModeDrag(gestureEvent, editMode);
   }

   @Override
   protected void handleModeUpdate(Enum drag, DragEvent dragEvent) {
      EditMode editMode = (EditMode) drag;
      dispatchDrag(editMode, dragEvent);
   }

   @Override
   protected Enum resolveMode(GestureEvent gestureEvent) {
      return resolveEraserMode(gestureEvent);
   }

   @Override
   protected String getModeIcon(Enum drag, IconStyle style) {
      return getToolIcon((EditMode) drag, style);
   }

   @Override
   public Enum getNumberKeyMode(NumberKey numberKey) {
      return modeForNumberKey(numberKey);
   }

   @Override
   public Enum getArrowKeyMode(ArrowKey keyTest) {
      return modeForArrowKey(keyTest);
   }

   /**
    * Only DRAG_START and DRAG_END start an event drag. Every other mode besides DRAG_VELOCITY is
    * ignored here.
    */
   protected void onModeDrag(GestureEvent gesture, EditMode mode) {
      switch (mode) {
         case DRAG_START:
         case DRAG_END:
            beginEventDrag(gesture, mode);
            break;
         case DRAG_VELOCITY:
            onVelocityDrag(gesture, mode);
            break;

         default:
            break;
      }
   }

   /**
    * After selecting the note under the press, it acts on the focused item only when that item is
    * an OrderedMarker that is also in the track's selection. The note's position becomes the
    * reference for the drag action.
    */
   private void beginEventDrag(GestureEvent gesture, EditMode mode) {
      selectNoteUnderCursor();
      final NoteSelection noteEditor = getNoteEditor();
      final Context2 context = (Context2) noteEditor.getFocusedItem().getValue();
      if (!(context instanceof OrderedMarker)) {
         return;
      }
      final OrderedMarker note = (OrderedMarker) context;
      final double position = note.getPosition();
      final List<OrderedMarker> notes = new ArrayList<>();
      // filterByType copies only the OrderedMarker entries of the track selection into notes.
      LaneListUtils.filterByType((Collection<?>) getEditor().getTrackState().getTrack().getSelectionState().getValue(), notes, OrderedMarker.class);
      if (!notes.isEmpty() && notes.contains(note)) {
         switch (mode) {
            case DRAG_START:
               eventTimeDrag = new NoteStartDragAction(getEditor(), getNoteEditor(), position);
               break;
            case DRAG_END:
               eventTimeDrag = new NoteEndDragAction(getEditor(), getNoteEditor(), position);
               break;
            default:
               break;
         }
         // Holds on this path because onModeDrag calls this method only with DRAG_START or
         // DRAG_END.
         assert Assertions3.check(eventTimeDrag != null);

         eventTimeDrag.beginEventEditing(SelectionInteraction.toGestureEvent(gesture), note, notes);
      }

   }

   private void onVelocityDrag(GestureEvent gesture, EditMode mode) {
   }

   /**
    * Each active event drag gets the converted drag event. In COPY_NOTES, each call where
    * selectNoteUnderCursor succeeds calls beginNoteDrag with the copy flag.
    */
   @Override
   protected void onEditDrag(DragEvent event) {
      if (eventTimeDrag != null) {
         eventTimeDrag.updateEditEvents(SelectionInteraction.toDragEvent(event));

      }
      if (instrumentNoteDrag != null) {
         instrumentNoteDrag.updateEditEvents(SelectionInteraction.toDragEvent(event));
      }
      if (isModeActive(EditMode.COPY_NOTES) && selectNoteUnderCursor()) {
         beginNoteDrag(event, true);
      }
   }

   @Override
   protected EventResult onPointerUp(ReleaseEvent event) {
      // Both drag helpers are finished and then cleared, so the next gesture does not reuse them.
      if (eventTimeDrag != null) {
         eventTimeDrag.finishEventEditing();
      }
      if (instrumentNoteDrag != null) {
         instrumentNoteDrag.finishEventEditing();
      }
      eventTimeDrag = null;
      instrumentNoteDrag = null;
      return EventResult.HAD_ACTION;
   }

   /**
    * The length is time2 minus time: 3.0 to 4.0 gives 1.0. Nothing is added when there is no track
    * or the track reports its clip blocked. When a note target exists, an event is also added to
    * its model.
    */
   private void insertNote(int noteIndex, int clipIndex, float velocity, double time, double time2) {
      final NoteTrackBase track = getEditor().getClip().getTrack();
      if (track != null && !track.isClipBlocked()) {

         track.addNote(time, time2 - time, noteIndex, clipIndex, velocity);
         final MidiNoteTarget noteTarget = track.getNoteTarget();
         if (noteTarget != null) {
            noteTarget.getModel().addEvent(noteIndex, clipIndex, velocity, 0.78740156f, 100L);
         }

      }
   }

   @Override
   public boolean isEditable() {
      // The tool reports itself editable only while DELETE_NOTES is active.
      return isModeActive(EditMode.DELETE_NOTES);
   }

   @Override
   public Component getModel() {
      return getEditor();
   }
}
