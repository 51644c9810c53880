package unnamed;

/**
 * A data type that is always resolved.
 */
public abstract class ResolvableType extends DataType {

  /**
   * A {@code ResolvableType} is always resolved.
   */
  @Override
  boolean isConstant() {
    return true;
  }

  /**
   * Returns the resolved type.
   * @return DataType
   */
  @Override
  public DataType reduce() throws LocatedException {
    return resolveTyped();
  }

  /**
   * Returns the resolved type.
   * @return ResolvableType
   */
  public abstract ResolvableType resolveTyped() throws LocatedException;

  @Override
  public DataType copyType() {
    return copyTyped();
  }

  /**
   * Returns the resolved type.
   * @return Node
   */
  @Override
  public AbstractNode simplify() throws LocatedException {
    return resolveTyped();
  }

  /**
   * Subclasses return a copy with their own type; copy, copyType and clone all use it.
   */
  public abstract ResolvableType copyTyped();

  @Override
  public AbstractNode copy() {
    return copyTyped();
  }

  @Override
  public Object clone() {
    return copyTyped();
  }
}
