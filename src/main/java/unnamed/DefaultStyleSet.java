package unnamed;

/**
 * The style set widgets use when their settings name none.
 */
public final class DefaultStyleSet implements StyleSet {
  private static final DefaultStyleSet INSTANCE = new DefaultStyleSet();

  private DefaultStyleSet() {
  }

  public static StyleSet get() {
    return INSTANCE;
  }
}
