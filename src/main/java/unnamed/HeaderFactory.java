package unnamed;

/**
 * Makes the header of a device panel: a label of its first device.
 */
public final class HeaderFactory extends WidgetFactory {
  public HeaderFactory() {
  }

  /** The registry's type id of headers (9442, from the range 9401-9449 of the written factories). */
  @Override
  public int getTypeId() {
    return 9442;
  }

  /** The header of a registry item: a label of it. */
  @Override
  public Component createWidget(final Value value, final WidgetListener listener) {
    return create(value);
  }

  public static Component create(final Object device) {
    return Renderables.fromNode(device);
  }
}
