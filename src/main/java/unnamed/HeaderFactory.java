package unnamed;

/**
 * Makes the header of a device panel: a label of its first device.
 */
public final class HeaderFactory {
  private HeaderFactory() {
  }

  public static Component create(final Object device) {
    return Renderables.fromNode(device);
  }
}
