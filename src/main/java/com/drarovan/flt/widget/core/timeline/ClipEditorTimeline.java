package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ArrangerClip;
import unnamed.ArrangerTimelineView;
import unnamed.ClipEditorBase;
import unnamed.ClipEditorSlotState;
import unnamed.ClipSlotProvider;
import unnamed.Component;
import unnamed.DocumentViewController;
import unnamed.EditorContext;
import unnamed.LanesLayout;
import unnamed.NoteClip;
import unnamed.NoteClipboardDevice;
import unnamed.NoteSelection;
import unnamed.Project;
import unnamed.TimelineEditor;
import unnamed.TimelineLayoutHost;
import unnamed.ToolSet;
import unnamed.Track2;
import unnamed.TrackClipTarget;
import unnamed.TrackContext;

/**
 * The timeline of the clip editor panel: the editor view of the clip opened in the panel
 * (ArrangerClipEditorView, the timeline editor view with the arranger's clip editor
 * in it), whose note editor (the piano roll, a TimelineDualWidget) shows the clip's time over the
 * width of its lanes. The editors show the clip through the note slot container of the clip
 * (NoteClipboardDevice, the layout host the view is bound to), whose slot state
 * (ClipEditorSlotState) holds the clip's note target and the editor's note selection; the
 * container's current item is the track note editor of the clip. The timeline is the model behind
 * the editors (its time mapping and the clip's notes); it takes the arranger view's tools and snap
 * grid, and repaints whenever the project's history changes.
 */
public class ClipEditorTimeline extends SplitTool implements unnamed.TimelineModel
{
   private final Project project;

   private final DocumentViewController controller;

   private ClipEditorBase clip;

   private ClipEditorSlotState state;

   private NoteClipboardDevice device;

   private TimelineDualWidget editor;

   /** The editor view of the shown clip. */
   private unnamed.ArrangerClipEditorView view;

   /** The scroll viewport the editor is shown in. */
   private unnamed.ViewportBox viewport;

   /** Set while the rows of a newly shown clip are still to be scrolled to its notes. */
   private boolean scrollToNotes;

   public ClipEditorTimeline(final DocumentViewController controller, final Project project)
   {
      this.controller = controller;
      this.project = project;
      attach(unnamed.TimelineContext.INSTANCE);
   }

   /**
    * The clip shown (null: none), a note clip or an audio clip. A clip other than the shown one gets
    * an editor view of its own: a note clip's with its piano roll, an audio clip's with its lanes.
    */
   public void show(final ClipEditorBase clip)
   {
      if (clip == this.clip) {
         return;
      }
      if (view != null) {
         view.setParent(null);
         if (device.getTrack() != null) {
            device.getTrack().detach();
         }
         device.detach();
         view = null;
         viewport = null;
         editor = null;
         device = null;
         state = null;
      }
      this.clip = clip;
      final Track2 track = clip != null ? clip.findAncestor(Track2.class) : null;
      if (track != null) {
         final TrackClipTarget target = new TrackClipTarget(clip, track);
         state = new ClipEditorSlotState(target, track, getTimelineView().getTools());
         device = new NoteClipboardDevice(StudioApplication.getInstance().getDocumentView(project),
            new ClipSlotProvider(state, false), new ClipSlotProvider(state, false));
         if (clip instanceof ArrangerClip) {
            // The editors of an audio clip paint it as the clip selected in the container's view.
            device.getContext().getView().getSelection().setValue((ArrangerClip) clip);
         }
         view = unnamed.ArrangerClipEditorView.create(this, clip, new unnamed.TrackHandle(
            StudioApplication.getInstance().getDocumentView(project), new unnamed.TrackSelector(null), null, true));
         view.setParent(this);
         // The view's zoom and the scroll of its clip lane (its zoom control and step arrows) lay the editor out again.
         state.getZoom().addListener(event -> invalidateLayout());
         view.getTrackRow().getClipLane().positionProperty().addListener(event -> invalidateLayout());
         final java.util.List rolls = view.findChildren(TimelineDualWidget.class, true);
         if (rolls.isEmpty()) {
            invalidateLayout();
            repaint();
            return;
         }
         editor = (TimelineDualWidget) rolls.get(0);
         viewport = (unnamed.ViewportBox) editor.getParent();
         // The keyboard of the clip's keys lies at the left of the rows, as high as they are, and scrolls with them.
         final PianoKeyboardWidget keyboard = PianoKeyboardWidget.create(device,
            StudioApplication.getInstance().getPreferences().getSessionContext(), null);
         keyboard.setFillHeight(true);
         editor.setFillHeight(true);
         editor.setWeight(1.0f);
         viewport.replaceContent(unnamed.StackLayout.row(0, new Object[] {keyboard, editor}));
         // Each key's row is as high as the editor's dips per pitch.
         viewport.getExtent().setValue(Long.valueOf(Math.round(editor.getPitchCount() * editor.getDipsPerPitch())));
         scrollToNotes = true;
      }
      invalidateLayout();
      repaint();
   }

   /** The note editor of the shown clip, or null. */
   public TimelineDualWidget getNoteEditor()
   {
      return editor;
   }

   // The model behind the editor

   /** The notes of the shown clip: its content. */
   @Override
   public unnamed.NoteTrack getNoteTrack()
   {
      return clip != null ? clip.getContent() : null;
   }

   @Override
   public double toX(final double time)
   {
      return timeToX(time);
   }

   /** The clipboard content of the selected notes, from the first of them. */
   @Override
   public unnamed.Session createSession(final com.drarovan.ramona.core.Context2 context, final double snapping)
   {
      final java.util.List selected = state != null ? state.getSelection().getSelectedNotes() : java.util.List.of();
      return selected.isEmpty() ? null : device.buildFilter((unnamed.OrderedMarker) selected.get(0), snapping);
   }

   /** The key in the middle of the shown clip's notes, or key 48 when it has none. */
   private int middleKey()
   {
      if (clip.getNoteCount() == 0) {
         return 48;
      }
      final com.drarovan.base.geom.IntRange keys = ((NoteClip) clip).getNoteModel().computeBounds(false);
      return (keys.getMin() + keys.getMax()) / 2;
   }

   /** Scrolls the editor's rows so that the key's row lies in the middle of the timeline. */
   public void scrollToKey(final int key)
   {
      if (editor != null) {
         final double y = (editor.getRowValue(key) + editor.getRowValue(key + 1)) / 2.0;
         viewport.scrollTo(Math.round(y - viewport.getHeight() / 2.0));
      }
   }

   /** The note editor takes the focus (the timeline itself while no clip is shown). */
   public void focusEditor()
   {
      if (editor != null) {
         editor.focus();
      } else {
         focus();
      }
   }

   /** Whether the timeline, or a component in it, has the keyboard focus. */
   public boolean hasFocus()
   {
      final Component focused = Component.getFocusOwner();
      return focused != null && (focused == this || focused.isDescendantOf(this));
   }

   /** The notes of the selected markers of the editor. */
   private java.util.List<unnamed.InstrumentNote> selectedNotes()
   {
      final java.util.List<unnamed.InstrumentNote> notes = new java.util.ArrayList<>();
      if (state != null) {
         for (final Object marker : state.getSelection().getSelectedNotes()) {
            if (marker instanceof unnamed.OrderedMarker && ((unnamed.OrderedMarker) marker).getNote() instanceof unnamed.InstrumentNote) {
               notes.add((unnamed.InstrumentNote) ((unnamed.OrderedMarker) marker).getNote());
            }
         }
      }
      return notes;
   }

   /** Moves the selected notes by the semitones, as one undo step. */
   public void transposeSelection(final int semitones)
   {
      if (clip instanceof NoteClip) {
         ((NoteClip) clip).transpose(semitones, selectedNotes());
      }
   }

   /** Deletes the selected notes, as one undo step: the selection removes them from its events, the clip's notes. */
   public void deleteSelection()
   {
      if (state != null) {
         state.getSelection().deleteSelected();
      }
   }

   /**
    * Copies the selected notes to the application's clipboard: a note clipboard of their markers,
    * made by the clip's note slot container, anchored at the earliest of them (whose marker keeps
    * the notes as they are now).
    */
   public void copySelection()
   {
      final java.util.List<unnamed.InstrumentNote> notes = selectedNotes();
      if (notes.isEmpty()) {
         return;
      }
      notes.sort(java.util.Comparator.comparingDouble(unnamed.InstrumentNote::getStartTime));
      final unnamed.InstrumentNoteMarker anchor = new unnamed.InstrumentNoteMarker(notes.get(0), notes);
      anchor.setTrack(device.getTrack());
      final unnamed.Session clipboard = device.buildFilter(anchor, anchor.getPosition());
      if (clipboard != null) {
         StudioApplication.getInstance().clearObjects();
         StudioApplication.getInstance().addObject(clipboard);
      }
   }

   /**
    * Pastes the notes on the application's clipboard into the shown clip at the play position, on
    * the keys they were copied from, as one step of the undo history.
    */
   public void pasteAtPlayPosition()
   {
      final Object clipboard = StudioApplication.getInstance().findObjectOfClass(unnamed.Session.class);
      if (!(clip instanceof NoteClip) || !(clipboard instanceof com.drarovan.flt.document.core.iface.clipboard.note.AbstractNoteClipboard)) {
         return;
      }
      final unnamed.OrderedMarker anchor =
         ((com.drarovan.flt.document.core.iface.clipboard.note.AbstractNoteClipboard) clipboard).getTarget();
      final double time = project.getTransport().getPosition() - clip.getStartTime();
      final com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint point =
         new com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint((NoteClip) clip, time,
            anchor.getLane(), anchor.getIndex(), null, null, null);
      point.accept((unnamed.Session) clipboard, unnamed.InsertModifier.COPY.getMaskIf(true), null);
      project.prepare();
   }

   /** The up and down arrow keys and Delete run the controller's actions on the selected notes. */
   @Override
   protected boolean handleKey(final unnamed.InputEvent event)
   {
      if (!(event instanceof unnamed.KeyPressedEvent)) {
         return false;
      }
      final Object key = ((unnamed.KeyPressedEvent) event).getKeySymbol();
      final unnamed.ActionDef action = key == unnamed.Key.UP ? unnamed.ContextActions.transposeUpAction
         : key == unnamed.Key.DOWN ? unnamed.ContextActions.transposeDownAction
         : key == unnamed.Key.DELETE ? unnamed.EditActions.deleteAction : null;
      if (action == null) {
         return false;
      }
      return unnamed.ActionMenu.run(controller, action);
   }

   /** The project's history is followed while the timeline is on a display (it catches up as it comes back). */
   private final unnamed.EventListener historyListener = event -> followHistory();

   @Override
   protected void onAttached(final unnamed.DisplayHost host)
   {
      super.onAttached(host);
      project.getCanUndo().addListener(historyListener);
      followHistory();
   }

   @Override
   protected void onDetached()
   {
      project.getCanUndo().removeListener(historyListener);
      super.onDetached();
   }

   /** The notes the shown clip no longer holds leave the selection; the editor is painted again. */
   private void followHistory()
   {
      if (state != null) {
         final NoteSelection selection = state.getSelection();
         final java.util.List kept = new java.util.ArrayList();
         for (final Object marker : selection.getSelectedNotes()) {
            if (marker instanceof unnamed.InstrumentNoteMarker && ((unnamed.InstrumentNoteMarker) marker).isValid()) {
               kept.add(marker);
            }
         }
         selection.setSelection(kept);
         selection.commit();
      }
      if (editor != null) {
         editor.repaint();
      }
      repaint();
   }

   /**
    * The editor view over the whole timeline; the clip's time fills the width of the editor's
    * viewport, or of an audio clip's lanes (from the clip's start), at the view's zoom, from where
    * its clip lane is scrolled to.
    */
   @Override
   protected void layoutChildren()
   {
      if (view != null) {
         view.setBounds(0, 0, getWidth(), getHeight());
      }
      if (editor != null && scrollToNotes && viewport.getHeight() > 0) {
         scrollToNotes = false;
         scrollToKey(middleKey());
      }
      final java.util.List lanes = editor == null && view != null ? view.findChildren(LanesLayout.class, true) : null;
      final Component content = editor != null ? editor : lanes != null && !lanes.isEmpty() ? (Component) lanes.get(0) : null;
      if (content != null && clip.getLength() > 0 && content.getWidth() > 0) {
         final double zoom = ((Number) state.getZoom().getValue()).doubleValue();
         setZoom(content.getWidth() / clip.getLength() * zoom);
         // The clip lane scrolls the part of the clip shown, in beats: as long as the part, over the clip's length.
         // It snaps to the editor's grid, which the editor has on the display only.
         final unnamed.PositionRamp lane = view.getTrackRow().getClipLane();
         if (isShowing()) {
            lane.adjustTo(Math.max(1L, Math.round(clip.getLength() / zoom)), Math.max(1L, Math.round(clip.getLength())));
         }
         // The lanes of an audio clip walk its items at their times in the arrangement.
         setStartOffset((editor != null ? 0.0 : clip.getStartTime()) + lane.getPosition());
      }
   }

   /** The arranger view of the document view controller: its tools and snap grid are the editor's. */
   @Override
   public TimelineView getTimelineView()
   {
      return controller.getArrangerView().getArrangerArea();
   }

   /** The notes selected in the editor. */
   @Override
   public NoteSelection getNoteSelection()
   {
      return state != null ? state.getSelection() : null;
   }

   @Override
   public ProjectDocument getDocument()
   {
      return project;
   }

   @Override
   public TimelineEditor getEditor()
   {
      return project.getTransport();
   }

   /** The layout host of the editor: the clip's note slot container. */
   @Override
   public TimelineLayoutHost getLayoutHost()
   {
      return device;
   }

   /** The context the editor works in, with its controller. */
   @Override
   public EditorContext getContext()
   {
      return context;
   }

   private final Context context = new Context();

   private final unnamed.ValueCell boundSource = new unnamed.ValueCell(null);

   /**
    * The context the clip editor works in: the shown clip and its slot state, the editor's note
    * selection, and its controller, which lets the editor's gestures edit while the project may be
    * edited.
    */
   private final class Context implements EditorContext, unnamed.EditController
   {
      @Override
      public unnamed.EditController getController()
      {
         return this;
      }

      @Override
      public boolean isEnabled()
      {
         return isEditable();
      }

      /** The note editor splits nothing: there is no split point to commit. */
      @Override
      public void commit(final double position)
      {
      }

      @Override
      public void finish()
      {
      }

      @Override
      public unnamed.WarpMode2 getTrackView()
      {
         return state;
      }

      @Override
      public Object getSource()
      {
         return clip;
      }

      /**
       * What the editor view's timeline layout and scroll offset follow: no value, as the timeline
       * lays out and scrolls its lanes itself.
       */
      @Override
      public unnamed.Listenable getBoundSource()
      {
         return boundSource;
      }

      /** Pastes into the editor go to the clip at the play position (pasteAtPlayPosition), not to a point of the context. */
      @Override
      public unnamed.Element2 getInsertionPoint()
      {
         return null;
      }

      @Override
      public com.drarovan.ramona.core.Group getMainObject()
      {
         return clip;
      }

      @Override
      public NoteSelection getSelection()
      {
         return getNoteSelection();
      }

      /** The editor's focus is the keyboard focus of its widgets: nothing to keep here. */
      @Override
      public void setFocus(final Object target)
      {
      }

      /** An edit is going on while a gesture of the editor runs. */
      @Override
      public boolean isEditing()
      {
         return editor != null && editor.hasActiveInteraction();
      }

      @Override
      public void refresh()
      {
         repaint();
      }

      @Override
      public TimelineEditor getTimelineEditor()
      {
         return project.getTransport();
      }
   }

   @Override
   public TrackContext getTrackContext()
   {
      return state;
   }

   @Override
   public int getLaneCount()
   {
      return editor != null ? 1 : 0;
   }

   /**
    * The start, scale and paint source that an editor view binds to its own: the timeline fits
    * the shown clip to its width itself (layoutChildren), so no bound value sets them.
    */
   @Override
   public Object startProperty()
   {
      return viewValues[0];
   }

   @Override
   public Object scaleProperty()
   {
      return viewValues[1];
   }

   @Override
   public Object paintSourceProperty()
   {
      return viewValues[2];
   }

   private final unnamed.ValueCell[] viewValues = {new unnamed.ValueCell(null), new unnamed.ValueCell(null),
      new unnamed.ValueCell(null)};
}
