package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The change guard of an edit that imports files into the arranger of a track; it is acquired
 * before the edit and released after it, and the undo step it records takes the clips the import
 * placed off the track.
 */
class ArrangerImportGuard extends ProductDefinition {
  private final TypedNode owner;
  private final ImportFiles files;
  private final boolean copy;

  ArrangerImportGuard(TypedNode owner, ImportFiles files, boolean copy) {
    this.owner = owner;
    this.files = files;
    this.copy = copy;
  }

  /** The clips the track had, or the tracks the group had, when the edit began. */
  private final java.util.List before = new java.util.ArrayList();

  @Override
  public boolean begin(final Object target, final String label) {
    before.clear();
    if (owner instanceof Track2) {
      before.addAll(((Track2) owner).getClips());
    } else if (owner instanceof TypedTreeGroup) {
      before.addAll(((TypedTreeGroup) owner).getChildren());
    }
    return super.begin(target, label);
  }

  @Override
  protected void write(MessageWriter writer) {
    writer.append("ArrangerImportGuard " + files.size() + " files");
  }

  /**
   * The clips the import put on the track, or the tracks it made in the group for them: undo takes
   * them off, redo puts them back.
   */
  @Override
  protected CommandHolder getUndoCommand() {
    if (owner instanceof TypedTreeGroup) {
      final ArrangerInsertCommand made = new ArrangerInsertCommand(owner, files.getFiles(), 0.0, copy, null);
      for (final Object track : ((TypedTreeGroup) owner).getChildren()) {
        if (!before.contains(track)) {
          made.madeTrack((TypedTreeGroup) owner, (TypedNode) track);
        }
      }
      return made;
    }
    if (!(owner instanceof Track2)) {
      return null;
    }
    final ClipLane lane = ((Track2) owner).getTimeline().getClipLane();
    final ArrangerInsertCommand placed = new ArrangerInsertCommand(owner, files.getFiles(), 0.0, copy, null);
    for (final Object clip : lane.getClips()) {
      if (!before.contains(clip)) {
        placed.placed((ClipEditorBase) clip, lane);
      }
    }
    return placed;
  }
}
