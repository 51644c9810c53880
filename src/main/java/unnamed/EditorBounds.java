package unnamed;

/**
 * A component that an editor lays out and scrolls: it knows the split weights it takes in its
 * parent and whether it is shown.
 */
public abstract class EditorBounds extends com.drarovan.ramona.core.EditorComponent implements WidgetModel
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

  /** Whether expressions can be evaluated against this component; subclasses that can say so. */
  public boolean supportsEvaluation() {
    return false;
  }

  /** A new evaluation context holding what populateEvalContext puts in it. */
  protected com.drarovan.ramona.expression.eval.EvalContext createEvalContext() {
    final com.drarovan.ramona.expression.eval.EvalContext evalContext = new com.drarovan.ramona.expression.eval.EvalContext();
    populateEvalContext(evalContext);
    return evalContext;
  }

  /** The evaluation context; subclasses that support evaluation keep theirs. */
  public com.drarovan.ramona.expression.eval.EvaluationContext getEvalContext() {
    return createEvalContext();
  }

  /** Drops any cached evaluation context; this base keeps none. */
  protected void resetEvalContext() {
  }

  /** Puts this component's names into the context; subclasses add theirs after calling this. */
  protected void populateEvalContext(final com.drarovan.ramona.expression.eval.EvalContext evalContext) {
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

  public PeerBounds editorBoundsType()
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

    /** This object as editor bounds; subclasses narrow the type. */
    public EditorBounds cloneEditorBounds() {
        return this;
    }

  /**
   * Shows the component again: it is repainted. Component.refresh() is package-private in
   * unnamed and does not pass through EditorComponent (another package), so it is restated here
   * for the components below.
   */
  @Override
  void refresh()
  {
    repaint();
  }

    /** Reads the stored state through the base; a read failure other than an invalid document is reported as one. */
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        try {
            super.readFrom(reader);
        } catch (com.drarovan.base.serial.InvalidDocumentException e) {
            throw e;
        } catch (com.drarovan.base.serial.SerializationException | java.io.IOException e) {
            final com.drarovan.base.serial.InvalidDocumentException invalid = new com.drarovan.base.serial.InvalidDocumentException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }
}
