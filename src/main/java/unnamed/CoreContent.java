package unnamed;

/**
 * The content of one type that a core pack device offers through a port.
 */
public class CoreContent implements Content {
  private final Object device;
  private final ContentType type;

  protected CoreContent(Object device, ContentType type) {
    this.device = device;
    this.type = type;
  }

  public static CoreContent create(Object device, ContentType type) {
    return new CoreContent(device, type);
  }

  public Object getDevice() {
    return device;
  }

  public ContentType getType() {
    return type;
  }
}
