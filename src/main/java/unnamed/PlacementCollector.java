package unnamed;

/**
 * Collects where the clips of a copy are placed: the slots they take, and each clip placed.
 */
public interface PlacementCollector {

  void setFirstSlot(int slot);

  void setSlotCount(int count);

  /** Notes that editor's clip was placed on track at lane. */
  void add(Track2 track, int lane, ClipEditorBase editor);
}
