package unnamed;

/**
 * A component that an editor lays out and scrolls: it knows the split weights it takes in its
 * parent and whether it is shown.
 */
public abstract class EditorBounds extends Component implements WidgetModel
{
  private float splitWeight = 1.0f;
  private float maxWeight = Float.MAX_VALUE;

  protected EditorBounds()
  {
  }

  public float getSplitWeight()
  {
    return splitWeight;
  }

  public void setSplitWeight(float splitWeight)
  {
    this.splitWeight = splitWeight;
  }

  public float getMaxWeight()
  {
    return maxWeight;
  }

  public void setMaxWeight(float maxWeight)
  {
    this.maxWeight = maxWeight;
  }

  /** Visible itself and in every ancestor. */
  public boolean isShown()
  {
    for (Component c = this; c != null; c = c.getParent()) {
      if (!c.isVisible()) {
        return false;
      }
    }
    return true;
  }
}
