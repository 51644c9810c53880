package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import unnamed.AbstractDocumentView;
import unnamed.EditorSelection;
import unnamed.NoteSequence;
import unnamed.PaintTarget;

/**
 * A cursor over the clips of a document view, named for the script. Subclasses say where the
 * selection comes from and how a timeline turns it into the notes under the cursor.
 */
public abstract class AbstractClipCursorProxy extends ControlSurfaceObject {
   private final String name;
   private final int keyWord;
   private final int keyLevel;

   protected AbstractClipCursorProxy(ControlSurfaceObject parent, String name, int keyWord, int keyLevel) {
      super(parent);
      this.name = name;
      this.keyWord = keyWord;
      this.keyLevel = keyLevel;
   }

   public String getName() {
      return name;
   }

   public int getKeyWord() {
      return keyWord;
   }

   public int getKeyLevel() {
      return keyLevel;
   }

   protected abstract EditorSelection getEditorSelection(AbstractDocumentView documentView);

   protected abstract NoteSequence getNoteSequence(TimelineWidget widget, EditorSelection editorSelection, PaintTarget paintTarget);

   /** The notes under the cursor: those the timeline finds for the view's selection. */
   public NoteSequence getCursorNotes(AbstractDocumentView documentView, TimelineWidget widget, PaintTarget paintTarget) {
      return getNoteSequence(widget, getEditorSelection(documentView), paintTarget);
   }
}
