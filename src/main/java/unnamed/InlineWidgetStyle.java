package unnamed;

/**
 * The style of a module widget shown inline in its slot.
 */
public final class InlineWidgetStyle {
  private static final InlineWidgetStyle INSTANCE = new InlineWidgetStyle();

  private InlineWidgetStyle() {
  }

  public static InlineWidgetStyle get() {
    return INSTANCE;
  }

  /** Whether the widget is drawn flat, without a button frame. */
  public boolean isFlat() {
    return true;
  }
}
