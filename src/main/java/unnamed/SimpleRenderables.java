package unnamed;

/**
 * Makes the component that shows a value owner: a label that follows its value.
 */
public final class SimpleRenderables {
  private SimpleRenderables() {
  }

  public static Component create(final ValueOwner owner) {
    return TextLabel.create((Object) owner);
  }
}
