package unnamed;

/**
 * An operation on the tracks of a target node at an index.
 */
public abstract class TrackOperation {
  private final TypedNode target;
  private final int index;

  protected TrackOperation(TypedNode target, int index) {
    this.target = target;
    this.index = index;
  }

  public TypedNode getTarget() {
    return target;
  }

  public int getIndex() {
    return index;
  }

  /** The context of the target, which the operation runs in. */
  public com.drarovan.ramona.core.Context2 getContext() {
    return target.getContext();
  }

  protected abstract void execute() throws TrackException;
}
