package unnamed;

/**
 * A slot of the clip launcher: the clip it holds, the source it was filled from, and whether it
 * is selected.
 */
public interface ClipSlot extends ContainerNode2 {

  ClipContent getClip();

  Source getSource();

  /** Puts container in the slot, or empties it for null. */
  void setContainer(ContainerNode2 container);

  boolean isSelected();

  /** The node that holds the slot, whose children are the slots around it. */
  @Override
  ContainerNode2 getParent();
}
