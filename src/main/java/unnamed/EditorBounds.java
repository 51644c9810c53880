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

  /** This object at the editor-bounds level of its type. */
  public EditorBounds asEditorBounds()
  {
    return this;
  }

  public EditorBounds getEditorBounds()
  {
    return this;
  }

  /** The type that describes this object at the editor-bounds level. */
  public PeerBounds getPeerBounds()
  {
    return PeerBounds.INSTANCE;
  }

  public PeerBounds asPeerBounds()
  {
    return getPeerBounds();
  }

  public PeerBounds getPeerBoundsType()
  {
    return getPeerBounds();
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
