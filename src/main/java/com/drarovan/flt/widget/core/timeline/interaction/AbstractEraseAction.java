/*
 * Drag tool that marks notes for erasing by selecting them as the pointer sweeps, then deletes the
 * marked notes when the gesture ends. Gesture start saves the existing selection and current note,
 * then clears the selection so that only swept notes get deleted. Each start, drag and end event
 * then goes to eraseAlong, which hit-tests from the previous pointer position to the current one.
 * Subclasses supply the point and area hit tests. close puts the saved selection and current note
 * back, and commitDrag drops them along with the last point.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureStartEvent;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Span2D;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.Context2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext;
import unnamed.AbstractDragInteraction;
import unnamed.EraseMode;
import unnamed.InputModifiers;
import unnamed.NoteSelection;
import unnamed.PointerDragEvent;
import unnamed.GestureEvent;
import unnamed.PointerPressEvent;
import unnamed.PointerReleaseEvent;

public abstract class AbstractEraseAction extends AbstractDragInteraction {
  /**
   * Also serves as the erase marker: the notes selected here are the ones deleteSelected removes
   * at gesture end.
   */
  private final NoteSelection selection;
  private List savedSelection;
  private Context2 savedNote;
  private final EraseMode eraseMode;
  private DoublePoint lastPoint;

  public AbstractEraseAction(final NoteSelection noteSelection, final EraseMode mode) {
    this.selection = noteSelection;
    this.eraseMode = mode;
  }

  @Override
  public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers) {
    // Shows the eraser only while the erase mode reports itself enabled, and null otherwise.
    // getCursorShapeAt below always returns it.
    return this.eraseMode.isEnabled()? StudioApplication.eraserTool:null;
  }

  @Override
  public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifiers) {
    return StudioApplication.eraserTool;
  }

  @Override
  public void onGesture(final GestureStartEvent event) {
    this.savedSelection = (List)this.selection.selectedItems().getValue();
    this.savedNote = (Context2)this.selection.currentItem().getValue();
    // Clearing before the first hit test keeps notes that were selected before the gesture out of
    // the deletion.
    this.selection.clear();
    super.onGesture(event);
    this.eraseAlong((GestureEvent)event);
  }

  @Override
  public void onGestureEnd(final GestureEndEvent event) {
    this.eraseAlong((GestureEvent)event);
    // The end event is hit-tested before deleting, so notes under the final pointer position are
    // removed too.
    this.selection.deleteSelected();
    super.onGestureEnd(event);
  }

  @Override
  public void onDragEvent(final DragEvent event) {
    super.onDragEvent(event);
    this.eraseAlong((GestureEvent)event);
  }

  @Override
  public boolean acceptsDrag() {
    return true;
  }

  @Override
  public void close() {
    this.selection.setSelection(this.savedSelection);
    this.selection.setCurrentItem(this.savedNote);
    super.close();
  }

  @Override
  protected void verifyReset() {
    super.verifyReset();
  }

  @Override
  protected void commitDrag() {
    super.commitDrag();
    this.savedSelection = null;
    this.savedNote = null;
    this.lastPoint = null;
  }

  private void eraseAlong(final GestureEvent drag) {
    this.eraseAt(drag.getX(), drag.getY(), drag.getModifiers());
    // Remembered so the next event sweeps the segment between the two positions instead of testing
    // only the new point.
    this.lastPoint = drag.getPoint();
  }

  @Override
  public String getHint(final double x, final double y, final InputModifiers modifiers) {
    return AppContext.localize("mouse.erase.desc");
  }

  private void eraseAt(final double x, final double y, final InputModifiers modifiers) {
    Collection items;
    // Example: a first event at (10, 5) has no previous point and tests only that spot. A drag to
    // (14, 7) then tests the span from (14, 7) to (10, 5).
    if(this.lastPoint != null) {
      items = this.findNotesInArea(new Span2D(x, y, this.lastPoint.getX(), this.lastPoint.getY()));
    } else {
      items = this.findNotesAt(x, y);
    }

    if(items != null) {
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
        Context2 item = (Context2)iterator.next();
        boolean selected = this.selection.isSelected(item);
        boolean toggle = modifiers.hasToggleModifier();
        // Without the toggle modifier, swept notes get marked; with it, marked notes get unmarked.
        // An unmarked note under toggle, or a marked one without it, is left as is.
        if(selected && toggle) {
          this.selection.deselect(item);
        } else if(!selected && !toggle) {
          this.selection.select(item);
        }
      }

    }
  }

  protected abstract Collection findNotesAt(double x, double y);

  protected abstract Collection findNotesInArea(Span2D area);
}
