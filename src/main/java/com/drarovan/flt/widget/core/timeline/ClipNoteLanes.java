package com.drarovan.flt.widget.core.timeline;

import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDragInteraction;
import unnamed.ActionDef;
import unnamed.ArrangerTimelineView;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ContextActions;
import unnamed.DocumentViewController;
import unnamed.DragEvent;
import unnamed.EditActions;
import unnamed.GestureEndEvent;
import unnamed.GridUnit;
import unnamed.InputEvent;
import unnamed.InputModifiers;
import unnamed.InstrumentNote;
import unnamed.ItemBinding;
import unnamed.Key;
import unnamed.KeyPressedEvent;
import unnamed.MouseButton;
import unnamed.NoteClip;
import unnamed.NoteSelection;
import unnamed.NoteSelectionState;
import unnamed.Project;
import unnamed.RenderSink;
import unnamed.SnapGrid;
import unnamed.ToolSet;
import unnamed.Track2;

/**
 * The note editor of the clip editor panel: the notes of one note clip on rows of keys, key 127 at
 * the top and a row of ROW_HEIGHT pixels a key, over the clip's time, which fills the editor's
 * width. The tool is the arranger view's: with the pencil a click puts a note on the row's key at
 * the grid line before the pointer, as long as the clip's track draws notes and at its velocity
 * (the track is the note target new notes take their defaults from); with the pointer a press on a
 * note selects it (with shift it is added to the selection), and a drag over the rows selects the
 * notes the rectangle touches. While the editor has the focus, Up and Down run the controller's
 * transpose actions and Delete its delete action, which move or remove the selected notes. Each
 * edit is one step of the project's undo history; the editor repaints whenever the history changes.
 */
public class ClipNoteLanes extends Component
{
   /** The height of a key's row: ten pixels a pitch, as a timeline section starts. */
   public static final int ROW_HEIGHT = 10;

   private final NoteSelection selection = new NoteSelectionState(new ArrayList(), null, null, null, null, null);
   private NoteClip clip;
   /** The key shown in the middle of the rows. */
   private double centreKey = 48;

   public ClipNoteLanes(final Project project)
   {
      project.getCanUndo().addListener(event -> followHistory());
   }

   /**
    * Shows the clip (null: none). When scrolling, the rows are scrolled to the middle of its notes,
    * or to the row of key 48 when it has none.
    */
   public void show(final NoteClip clip, final boolean scroll)
   {
      if (clip != this.clip) {
         selection.clear();
         selection.commit();
      }
      this.clip = clip;
      if (scroll && clip != null) {
         int low = 127;
         int high = 0;
         for (final InstrumentNote note : clip.getNotes()) {
            low = Math.min(low, note.getKey());
            high = Math.max(high, note.getKey());
         }
         centreKey = low <= high ? (low + high) / 2.0 : 48;
      }
      repaint();
   }

   /** The notes the clip no longer holds leave the selection; the editor is painted again. */
   private void followHistory()
   {
      final List kept = new ArrayList(selection.getSelectedNotes());
      kept.retainAll(clip != null ? clip.getNotes() : List.of());
      selection.setSelection(kept);
      selection.commit();
      repaint();
   }

   /** The key at the top row. */
   private int getTopKey()
   {
      return (int) Math.min(127, Math.round(centreKey + getHeight() / (2.0 * ROW_HEIGHT)));
   }

   /** The key of the row at y. */
   public int keyAt(final double y)
   {
      return getTopKey() - (int) Math.floor(y / ROW_HEIGHT);
   }

   /** The top of the key's row. */
   public double keyToY(final int key)
   {
      return (getTopKey() - key) * (double) ROW_HEIGHT;
   }

   /** The time in the clip (beats from its start) at x. */
   public double xToTime(final double x)
   {
      return clip != null ? x * clip.getLength() / Math.max(1, getWidth()) : 0.0;
   }

   public double timeToX(final double time)
   {
      return clip != null ? time * Math.max(1, getWidth()) / clip.getLength() : 0.0;
   }

   /** The note drawn at the point, or null. */
   public InstrumentNote noteAt(final double x, final double y)
   {
      final List<InstrumentNote> hit = notesIn(x, y, x, y);
      return hit.isEmpty() ? null : hit.get(0);
   }

   /** The notes whose boxes the rectangle between the two points touches. */
   private List<InstrumentNote> notesIn(final double x1, final double y1, final double x2, final double y2)
   {
      final List<InstrumentNote> hit = new ArrayList<>();
      if (clip != null) {
         for (final InstrumentNote note : clip.getNotes()) {
            final double top = keyToY(note.getKey());
            if (timeToX(note.getStartTime()) <= Math.max(x1, x2) && timeToX(note.getEndTime()) >= Math.min(x1, x2)
               && top <= Math.max(y1, y2) && top + ROW_HEIGHT >= Math.min(y1, y2)) {
               hit.add(note);
            }
         }
      }
      return hit;
   }

   /** The arranger view, whose tools and snap grid the editor uses. */
   private ArrangerTimelineView getView()
   {
      final DocumentViewController controller = findAncestor(DocumentViewController.class);
      return controller != null && controller.getArrangerView() != null ? controller.getArrangerView().getArrangerArea()
         : null;
   }

   /** Moves the selected notes by the semitones, as one undo step. */
   public void transposeSelection(final int semitones)
   {
      if (clip != null) {
         clip.transpose(semitones, selection.getSelectedNotes());
      }
   }

   /** Deletes the selected notes, as one undo step. */
   public void deleteSelection()
   {
      if (clip != null) {
         clip.deleteNotes(selection.getSelectedNotes());
      }
   }

   /** Whether the editor, or a component in it, has the keyboard focus. */
   public boolean hasFocus()
   {
      final Component focused = Component.getFocusOwner();
      return focused != null && (focused == this || focused.isDescendantOf(this));
   }

   /** The rows (black keys darker), the beat lines of the grid, then the notes, the selected ones lighter. */
   @Override
   protected void paint(final GraphicsContext graphics)
   {
      for (int key = getTopKey(), y = 0; y < getHeight() && key >= 0; key--, y += ROW_HEIGHT) {
         final boolean black = "010100101010".charAt(key % 12) == '1';
         graphics.setColor(black ? new Color3(0.16F, 0.16F, 0.16F) : new Color3(0.22F, 0.22F, 0.22F));
         graphics.fillRect(0, y, getWidth(), ROW_HEIGHT);
      }
      if (clip == null) {
         return;
      }
      graphics.setColor(new Color3(0.3F, 0.3F, 0.3F));
      for (int beat = 0; beat < clip.getLength(); beat++) {
         graphics.fillRect(timeToX(beat), 0, 1, getHeight());
      }
      for (final InstrumentNote note : clip.getNotes()) {
         graphics.setColor(selection.contains(note) ? new Color3(0.9F, 0.8F, 0.5F) : new Color3(0.5F, 0.7F, 0.9F));
         graphics.fillRect(timeToX(note.getStartTime()), keyToY(note.getKey()),
            timeToX(note.getEndTime()) - timeToX(note.getStartTime()), ROW_HEIGHT);
      }
   }

   /**
    * A press takes the focus; with the pencil it starts a note's drawing, with the pointer it
    * selects the note under it or starts a rectangle's selection.
    */
   @Override
   protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
      final InputModifiers modifiers, final int clickCount)
   {
      focus();
      final ArrangerTimelineView view = getView();
      if (clip == null || view == null || !button.equals(MouseButton.SELECTION)) {
         return null;
      }
      final ToolSet tools = view.getTools();
      if (tools.getCurrentTool() == tools.penTool()) {
         return new DrawNote();
      }
      final InstrumentNote hit = noteAt(x, y);
      if (hit != null) {
         if (!modifiers.isShiftPressed()) {
            selection.clear();
         }
         selection.add(hit);
         selection.commit();
         repaint();
         return null;
      }
      return new SelectNotes(modifiers.isShiftPressed());
   }

   /** The arrow keys and Delete run the controller's actions on the selected notes. */
   @Override
   protected boolean handleKey(final InputEvent event)
   {
      if (!(event instanceof KeyPressedEvent)) {
         return false;
      }
      final Object key = ((KeyPressedEvent) event).getKeySymbol();
      final ActionDef action = key == Key.UP ? ContextActions.transposeUpAction
         : key == Key.DOWN ? ContextActions.transposeDownAction : key == Key.DELETE ? EditActions.deleteAction : null;
      final DocumentViewController controller = findAncestor(DocumentViewController.class);
      if (action == null || controller == null) {
         return false;
      }
      for (final Object binding : controller.getActions()) {
         if (binding instanceof ItemBinding && ((ItemBinding) binding).getId() == action) {
            return ((ItemBinding) binding).run();
         }
      }
      return false;
   }

   /**
    * The pencil's note: on the row's key, from the grid line at or before the press (from the press
    * while snapping is off), as long as the clip's track draws notes, at the track's velocity.
    */
   private final class DrawNote extends AbstractDragInteraction
   {
      @Override
      public void onGestureEnd(final GestureEndEvent event)
      {
         final int key = keyAt(getStartY());
         final Track2 track = clip.findAncestor(Track2.class);
         final SnapGrid grid = getView().getSnapGrid();
         final double start = grid != null ? grid.floor(xToTime(getStartX()), GridUnit.BEAT) : xToTime(getStartX());
         if (key >= 0 && track != null) {
            clip.insertNote(start, start + track.getDefaultLength(), key, 0, (float) track.getDefaultVelocity(),
               (RenderSink) null);
         }
         super.onGestureEnd(event);
      }
   }

   /** The pointer's rectangle: the notes it touches are selected (added to the selection when extending). */
   private final class SelectNotes extends AbstractDragInteraction
   {
      private final List<InstrumentNote> before;

      SelectNotes(final boolean extend)
      {
         before = extend ? new ArrayList<>(selection.getSelectedNotes()) : new ArrayList<>();
      }

      @Override
      public boolean acceptsDrag()
      {
         return true;
      }

      @Override
      public void onDragEvent(final DragEvent event)
      {
         select(event.getX(), event.getY());
      }

      @Override
      public void onGestureEnd(final GestureEndEvent event)
      {
         select(event.getX(), event.getY());
         super.onGestureEnd(event);
      }

      private void select(final double x, final double y)
      {
         final List<InstrumentNote> selected = new ArrayList<>(before);
         selected.addAll(notesIn(getStartX(), getStartY(), x, y));
         selection.setSelection(selected);
         selection.commit();
         repaint();
      }
   }
}
