package unnamed;

/**
 * The view of a clip lane of a track, at a level of the track bar.
 */
public class ClipLaneView implements LaneView {
  private final LaneInfo info;
  private final int level;
  private float opacity = 1.0F;

  protected ClipLaneView(LaneInfo info, int level) {
    this.info = info;
    this.level = level;
  }

  public static ClipLaneView create(LaneInfo info, int level) {
    return new ClipLaneView(info, level);
  }

  public LaneInfo getInfo() {
    return info;
  }

  public int getLevel() {
    return level;
  }

  public float getOpacity() {
    return opacity;
  }

  public void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  @Override
  public boolean isActive() {
    return true;
  }
}
