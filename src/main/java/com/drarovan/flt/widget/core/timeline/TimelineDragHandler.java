/*
 * Drag handler that resizes a note's end. When a gesture ends, it turns the gesture's x into a
 * tick position and snaps it to the clip grid when snapping is on. It then resizes the note
 * against the initial snapshot and calls validateEnd. On release it writes a value taken from the
 * drag start to the note model, and ending the session stops the model's preview.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.NoteSnapping;
import unnamed.NoteItem;
import unnamed.NoteSnapshot;
import unnamed.NoteDragContext;
import unnamed.DragHandler;
import unnamed.Gesture;
import unnamed.ModifierKeys;
import unnamed.NoteEditTarget;

class TimelineDragHandler extends DragHandler
{
  final AbstractNoteTimeline owner3;
  final NoteDragContext context;
  public Gesture target;


  TimelineDragHandler(AbstractNoteTimeline timeline, NoteDragContext context)
  {
    owner3 = timeline;
    this.context = context;
  }

  @Override
  protected void onRelease(ModifierKeys keys)
  {
    super.onRelease(keys);
    // Uses the drag's start x, not the release point, converted with the release modifiers.
    double pos = owner3.toLocalValue(owner3.findPosition(getStartX()), keys);

    owner3.getNoteModel().setValue(pos);
  }

  @Override
  protected void endSession()
  {
    super.endSession();
    owner3.getNoteModel().stopPreview();
  }

  @Override
  public void onGestureEnd(Gesture gesture)
  {
    target = gesture;
    NoteItem note1 = context.getItem();
    final NoteEditTarget editTarget = (NoteEditTarget) note1.getTarget();
    final double seconds = owner3.findPosition(gesture.getX());
    // The x coordinate becomes seconds, then ticks, with the gesture's modifiers applied.
    final double ticks = owner3.toLocalValue(seconds, gesture.getModifiers());

    final double newEnd;
    if (owner3.isSnapEnabled())
    {
      // Snaps only the end. The raw ticks value is still passed to resizeNote next to the snapped
      // one.
      newEnd = NoteSnapping.snapEnd(context.getClip().getGrid(), ticks, editTarget);
    }
    else
      newEnd = ticks;

    final NoteSnapshot initialNote = owner3.getNoteModel().getInitialNote();
    editTarget.resizeNote(note1, newEnd, ticks, context.getSelection(), initialNote);
    // Runs after every resize, whether snapped or not.
    validateEnd();
  }

  @Override
  public com.drarovan.windowing_system.MouseCursor getCursorShape(double xv, double yv, ModifierKeys keys)
  {
    // Returns the same resize-right cursor for every position and set of keys.
    return com.drarovan.flt.app.Cursors.RESIZE_RIGHT;
  }
}
