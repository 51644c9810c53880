package unnamed;

/**
 * The style of a module widget whose panel opens in a popup: drawn as a button.
 */
public final class PopupWidgetStyle {
  private static final PopupWidgetStyle INSTANCE = new PopupWidgetStyle();

  private PopupWidgetStyle() {
  }

  public static PopupWidgetStyle get() {
    return INSTANCE;
  }

  /** Whether the widget is drawn flat, without a button frame. */
  public boolean isFlat() {
    return false;
  }
}
