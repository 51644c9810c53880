package unnamed;

/**
 * Names the part of a model that an update is about.
 */
public final class ModelKey {
  private final String name;

  public ModelKey(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
