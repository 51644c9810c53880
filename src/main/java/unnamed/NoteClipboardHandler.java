/*
 * Clipboard handler singleton for note data items. It accepts only NoteDataItem and reports an
 * item's project as its range and its track as its editor. canPaste returns false, and both
 * selection factories return null through createSelectionBounds. pasteNotes works inside one
 * EntryListWriter operation on the items' project. For each item with notes, it gets or creates
 * the lane at the item's lane and slot index in the clip of every editor on the item's track, then
 * updates that lane.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardHandler;
import com.drarovan.flt.document.core.iface.clipboard.note.TrackAudioLaneGroup;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoableOperation;

import java.util.List;

public class NoteClipboardHandler implements ClipboardHandler {

  private static final NoteClipboardHandler INSTANCE = new NoteClipboardHandler();

  public static final NoteClipboardHandler getInstance() {
    return INSTANCE;
  }

  private NoteClipboardHandler() {
  }

  @Override
  public Project getRange(Group item) {
    // The cast throws ClassCastException for anything that isn't a NoteDataItem, so check accepts
    // first.
    return getNoteRange((NoteDataItem) item);
  }

  public NoteSelectionBounds createSelectionBounds(Range selection, Project project) {
    return null;
  }

  public Project getNoteRange(NoteDataItem noteDataItem) {
    return noteDataItem.getProject();
  }

  @Override
  public boolean accepts(Group item) {
    return item instanceof NoteDataItem;
  }

  @Override
  public boolean canPaste(Range clipboard) {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  public Track2 getEditor(NoteDataItem item, Range clipboard) {
    return item.getTrack();
  }

  @Override
  public Session createClipboardItem(ClipboardContext item) {
    return new TrackAudioLaneGroup(item.getSource(), (NoteContent) item.getContent());
  }

  @Override
  public void pasteNotes(List items, ClipboardContext pasteInfo) {
    Project project = getProjectOf(items);
    UndoableOperation op = new EntryListWriter(this, items);
    // When begin returns false, no lane is touched and commit is not called.
    if (op.begin(project, getActionName(items))) {
      for (final Object sessionItem : items) {
        final NoteDataItem noteDataItem = (NoteDataItem) sessionItem;
        // Items with a note count of zero are passed over.
        if (noteDataItem.getNoteCount() > 0) {
          int laneIndex = noteDataItem.getLaneIndex();
          int slotIndex = noteDataItem.getSlotIndex();
          for (final Object editorObj : noteDataItem.getTrack().getContent().getEditors().getAll()) {
            final ClipEditorBase editor = (ClipEditorBase) editorObj;
            final AbstractLaneContainer clip = editor.getClip();
            // If no lane comes back, that editor's clip is left unchanged.
            Lane lane = clip.getOrCreateLane(laneIndex, slotIndex, false);
            if (lane != null) {
              clip.updateLane(lane, true);
            }
          }
        }
      }
      // Commit runs once after all items, so every lane update falls under the one operation.
      op.commit();
    }
  }

  @Override
  public SelectionShape createSelection(Range selection, Project project) {
    // Returns null, from createSelectionBounds.
    return createSelectionBounds(selection, project);
  }

  @Override
  public Track2 getEditor(Group item, Range clipboard) {
    return getEditor((NoteDataItem) item, clipboard);
  }

  @Override
  public SelectionRegion createSelectionRegion(Range selection, Project project) {
    // Also null, through the same factory.
    return createSelectionBounds(selection, project);
  }

}
