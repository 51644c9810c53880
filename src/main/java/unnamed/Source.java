package unnamed;

import java.util.List;

/**
 * A launcher slot or scene as a source of clips: where it is (its track, its slot index, its
 * project) and the launcher clips it holds.
 */
public interface Source extends Session, com.drarovan.ramona.core.Context2, ContainerNode2 {

  /** The name of the source (Session's getName). */
  @Override
  String getName();

  Project getProject();

  /** The root track of the project the source is in. */
  Project getRootTrack();

  TrackBase getTrack();

  Object getOwner();

  TypedNode getNode();

  int getSlotIndex();

  /**
   * What a paste of this source starts with: a slot answers its slot index, which
   * ClipboardPasteTarget2 compares with the target slot to find a paste onto itself.
   */
  int getFlags();

  boolean isLocked();

  /** True when track may hold the source's clips. */
  boolean accepts(TypedNode track);

  void select(boolean selected);

  /** Adds the launcher clips of the source to clips. */
  void collectInto(List clips);

  /** Adds the slots of the source to slots. */
  void collectSlots(List slots);

  /** The child of the source at the index in its children. */
  default ContainerNode2 getChild(final int index) {
    return (ContainerNode2) getChildren().get(index);
  }

  /** The nearest enclosing object of the type, such as the project. */
  <T> T findAncestor(Class<T> type);
  /** Sets up the launcher clip of the source (its follow action, auto play and launch mode). */
  void configure(java.util.function.Consumer<ClipEditorBase> setup);
  /** Starts or stops what the source plays. */
  void setRunning(boolean running);
}
