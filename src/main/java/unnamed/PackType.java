package unnamed;

/**
 * The kind of a content pack device.
 */
public final class PackType {
  /** The core pack that comes with the application. */
  public static final PackType CORE = new PackType("core");

  private final String name;

  private PackType(String name) {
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
