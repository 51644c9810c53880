package unnamed;

/**
 * What positions on a timeline snap to: the grid while the timeline's grid switch is on, the other
 * items of the model, and the grid modes.
 */
public class GridSnapSettings implements SnapSettings {
  private final BooleanProperty gridSnapping;

  private boolean model = true;
  private boolean offset;
  private boolean adaptive = true;
  private boolean relative;
  private int subdivision;

  /** The settings of a timeline whose grid switch is gridSnapping. */
  public GridSnapSettings(final BooleanProperty gridSnapping) {
    this.gridSnapping = gridSnapping;
  }

  @Override
  public boolean includesGrid() {
    return gridSnapping.getBoolValue();
  }

  @Override
  public boolean includesModel() {
    return model;
  }

  @Override
  public boolean includesOffset() {
    return offset;
  }

  @Override
  public boolean adaptiveGrid() {
    return adaptive;
  }

  @Override
  public boolean objectSnapping() {
    return model;
  }

  @Override
  public boolean absoluteGridSnapping() {
    return includesGrid() && !relative;
  }

  @Override
  public boolean relativeGridSnapping() {
    return includesGrid() && relative;
  }

  /** A finer grid: one subdivision further. */
  @Override
  public void halveGrid() {
    subdivision++;
  }

  @Override
  public void nextSubdivision() {
    subdivision++;
  }

  @Override
  public void previousSubdivision() {
    subdivision--;
  }

  public int getSubdivision() {
    return subdivision;
  }

  /** Switches grid snapping over. */
  @Override
  public void execute() {
    gridSnapping.setValue(Boolean.valueOf(!gridSnapping.getBoolValue()));
  }
}
