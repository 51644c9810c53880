package unnamed;

/**
 * A type statement that is not persistent.
 */
public final class NonPersistentWrapper extends TypeStatement {
  /**
   * Wraps a type as a statement that always reports it is not persistent.
   */
  NonPersistentWrapper(DataType type) {
    super(type);
  }
  
  @Override
  public boolean isPersistent() {
    return false;
  }
}
