package unnamed;

import com.drarovan.ramona.core.Context2;
/**
 * Core node of the tempo automation lanes.
 */
public abstract class CoreNodeBase extends NodeTarget {

    protected CoreNodeBase() {
    }

    // The object seen as its own type and as each type above it.

    public CoreNodeBase asNode() {
        return this;
    }

    public Device2 getDevice() {
        return PropertyType.INSTANCE;
    }

    public com.drarovan.ramona.core.Group getGroup() {
        return this;
    }

    public Clip2 getClip() {
        return PropertyType.INSTANCE;
    }

  // Hooks its subclass overrides.

  public abstract NodeSpec getSpec();

  public abstract Context2 getContext();

  public abstract PropertyType getPropertyType();

  public abstract NodeTarget getTarget();

  // The automation state: the owner whose lane this is, how the values of the targets combine,
  // the unit and label id of the value shown, and the objects the lane edits.

  protected AutomationOwner owner;

  protected AggregationMode aggregationMode;

  protected ValueUnit valueUnit;

  protected int labelId;

  private java.util.List targets;

  protected final void initializeNode(AutomationOwner owner, AggregationMode aggregationMode) {
    this.owner = owner;
    this.aggregationMode = aggregationMode;
  }

  protected final void initializeFields() {
    this.targets = new java.util.ArrayList();
  }

  /** The objects the lane edits; its value is the aggregate of theirs. */
  protected java.util.List getTargets() {
    return targets;
  }

  protected abstract String getName();
}
