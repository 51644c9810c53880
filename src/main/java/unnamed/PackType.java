package unnamed;

/**
 * The kind of a content pack device; a pack is a core SVG device, so its kind is one of their
 * types.
 */
public final class PackType extends CoreSvgDeviceType {
  /** The core pack that comes with the application. */
  public static final PackType CORE = new PackType("core");

  private PackType(String name) {
    super(name, 0);
  }

  @Override
  public String toString() {
    return getName();
  }
}
