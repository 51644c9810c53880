package unnamed;

import java.util.List;

/**
 * Moves zones by a key, velocity and select offset. While a drag goes on, the container updates
 * the running command with the new offsets instead of starting another.
 */
public class ZoneOffsetCommand extends CommandHolder {
  private final MultisampleContainer container;
  private final List zones;
  private final ZoneGroup group;
  private final int index;
  private final boolean spread;
  private int keyOffset;
  private int velocityOffset;
  private int selectOffset;
  private boolean multiplicative;

  public ZoneOffsetCommand(MultisampleContainer container, List zones, ZoneGroup group, int index, int keyOffset, int velocityOffset, int selectOffset, boolean multiplicative, boolean spread) {
    super(container.getProject());
    this.container = container;
    this.zones = zones;
    this.group = group;
    this.index = index;
    this.spread = spread;
    this.keyOffset = keyOffset;
    this.velocityOffset = velocityOffset;
    this.selectOffset = selectOffset;
    this.multiplicative = multiplicative;
  }

  public MultisampleContainer getContainer() {
    return container;
  }

  public ZoneGroup getGroup() {
    return group;
  }

  /** The index the zones were dropped at. */
  public int getKey() {
    return index;
  }

  public boolean isSpread() {
    return spread;
  }

  /** Applies the offsets to the zones. */
  public void startVoice() {
    container.applyZoneOffsets(zones, keyOffset, velocityOffset, selectOffset, multiplicative, this);
  }

  /** Takes new offsets and applies them. */
  public void update(int keyOffset, int velocityOffset, int selectOffset, boolean multiplicative) {
    this.keyOffset = keyOffset;
    this.velocityOffset = velocityOffset;
    this.selectOffset = selectOffset;
    this.multiplicative = multiplicative;
    startVoice();
  }

  public void stopVoice() {
  }

  private final java.util.Map<Zone, Zone> originals = new java.util.IdentityHashMap<>();

  /**
   * The zone as it was before the command first moved it (a copy taken on the first call), so
   * that each update applies its offsets to the original ranges.
   */
  public Zone resolve(Zone zone) {
    return originals.computeIfAbsent(zone, Zone::copy);
  }
}
