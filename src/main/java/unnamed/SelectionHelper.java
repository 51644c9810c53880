package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects note handles (the notes of a note selector's list) in note selections: each in the note
 * selection of its clip, or all in the one selection of an editor.
 */
public final class SelectionHelper {

  private SelectionHelper() {
  }

  /**
   * Selects the notes of the list that start in the range (from its start to its end, both edges
   * widened by one pixel at the zoom, in pixels per beat), each in its clip's note selection. A
   * selection is replaced unless add; with toggle, a note that is already selected is deselected.
   */
  public static void select(final List notes, final TimeRange range, final double zoom, final boolean add, final boolean toggle) {
    final double slack = zoom > 0 ? 1.0 / zoom : 0.0;
    final List inRange = new ArrayList();
    for (final Object o : notes) {
      if (!(o instanceof NoteHandle)) {
        continue;
      }
      final double time = ((NoteHandle) o).getElement().getTime();
      if (range == null || (time >= range.getStart() - slack && time <= range.getEnd() + slack)) {
        inRange.add(o);
      }
    }
    apply(inRange, null, add, toggle);
  }

  /**
   * Selects the notes of the list in the editor's note selection, or each in its clip's own when no
   * editor is given, replacing it unless add. The note under the point (x a time, y a key) becomes
   * the current item of its selection.
   */
  public static void select(final List notes, final double x, final double y, final AbstractNoteEditor editor, final boolean add) {
    final NoteSelection selection = editor != null ? editor.getSelection() : null;
    apply(notes, selection, add, false);
    for (final Object o : notes) {
      if (!(o instanceof NoteHandle)) {
        continue;
      }
      final ClipElement element = ((NoteHandle) o).getElement();
      if (element.getNoteKey() == (int) Math.floor(y) && x >= element.getStart() && x < element.getEnd()) {
        final NoteSelection target = selection != null ? selection : selectionOf((NoteHandle) o);
        if (target != null) {
          target.setCurrentItem(o);
        }
        return;
      }
    }
  }

  /** The note selection of the note's clip, or null. */
  private static NoteSelection selectionOf(final NoteHandle note) {
    final ClipEditorBase clip = note.getElement().getClipOwner();
    return clip != null ? clip.getNoteSelection() : null;
  }

  private static void apply(final List notes, final NoteSelection only, final boolean add, final boolean toggle) {
    final Map<NoteSelection, List> bySelection = new LinkedHashMap<>();
    if (only != null) {
      bySelection.put(only, new ArrayList());
    }
    for (final Object o : notes) {
      if (!(o instanceof NoteHandle)) {
        continue;
      }
      final NoteSelection selection = only != null ? only : selectionOf((NoteHandle) o);
      if (selection != null) {
        bySelection.computeIfAbsent(selection, key -> new ArrayList()).add(o);
      }
    }
    for (final Map.Entry<NoteSelection, List> entry : bySelection.entrySet()) {
      final NoteSelection selection = entry.getKey();
      selection.beginUpdate();
      try {
        if (!add) {
          selection.deselectAll();
        }
        for (final Object note : entry.getValue()) {
          if (toggle && selection.isSelected(note)) {
            selection.deselect(note);
          } else {
            selection.add(note);
          }
        }
      } finally {
        selection.endUpdate();
      }
    }
  }
}
