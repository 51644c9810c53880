package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Group;

/**
 * The clip-launcher slots of a track, in index order, and its extra slots: those past the scenes
 * that the track has a slot for. A slot asked for by index is made when the bank does not yet
 * reach it, so the indices stay contiguous from 0.
 */
public class SlotBank extends Group
{
  /** The member the slots are attached under. */
  public static final String SLOTS = "slots";

  /** The member the extra slots are attached under. */
  public static final String EXTRA_SLOTS = "extraSlots";

  @SuppressWarnings("unchecked")
  public List<HostContext> getSlots()
  {
    return (List) getAttached(SLOTS);
  }

  public HostContext getSlot(final int index)
  {
    return slotAt(SLOTS, index);
  }

  public HostContext getExtraSlot(final int index)
  {
    return slotAt(EXTRA_SLOTS, index);
  }

  private HostContext slotAt(final String key, final int index)
  {
    while (getAttached(key).size() <= index) {
      new HostContext().setParent(key, this);
    }
    return (HostContext) getAttached(key).get(index);
  }
}
