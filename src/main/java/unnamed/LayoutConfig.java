package unnamed;

/**
 * How a grid's items are created and laid out: the create configuration, the layout options and
 * whether items follow the grid's cells.
 */
public final class LayoutConfig {
  private final Object createConfig;
  private final Object layoutOptions;
  private final boolean snapToCells;

  public LayoutConfig(Object createConfig, Object layoutOptions, boolean snapToCells) {
    this.createConfig = createConfig;
    this.layoutOptions = layoutOptions;
    this.snapToCells = snapToCells;
  }

  public Object getCreateConfig() {
    return createConfig;
  }

  public Object getLayoutOptions() {
    return layoutOptions;
  }

  public boolean isSnapToCells() {
    return snapToCells;
  }
}
