package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups made while tracks are mapped, collected so they are inserted together when the batch
 * finishes.
 */
public class Batch extends com.drarovan.ramona.core.Group implements PlacementCollector {
  private final List<TypedTreeGroup> groups = new ArrayList<>();
  private boolean finished;
  private int firstSlot;
  private int slotCount;
  private final List<Object[]> placements = new ArrayList<>();

  @Override
  public void setFirstSlot(int slot) {
    firstSlot = slot;
  }

  @Override
  public void setSlotCount(int count) {
    slotCount = count;
  }

  public int getSlotCount() {
    return slotCount;
  }

  /** Notes each clip placed, as {track, lane, clip}. */
  @Override
  public void add(Track2 track, int lane, ClipEditorBase editor) {
    placements.add(new Object[] { track, lane, editor });
  }


  public void add(TypedTreeGroup group) {
    groups.add(group);
  }

  /** Ends the batch, giving the groups collected, in order. */
  public List<TypedTreeGroup> finish() {
    finished = true;
    return Collections.unmodifiableList(groups);
  }

  public boolean isFinished() {
    return finished;
  }
}
