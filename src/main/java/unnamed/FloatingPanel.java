package unnamed;

/**
 * A panel that can float above its slot as a popup: it holds one frame, has a preferred size,
 * is aligned to its slot and may be expanded; its header and border colors are bound by its
 * owner.
 */
public class FloatingPanel extends Component {
  private final ObjectValueProperty headerColor = new ObjectValueProperty(null);
  private final ObjectValueProperty borderColor = new ObjectValueProperty(null);
  private WidgetFrame content;
  private HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
  private VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
  private long preferredWidth;
  private long preferredHeight;
  private boolean expandable;
  private boolean floating;
  private ModuleGridSlotPopupHandler popupHandler;

  protected FloatingPanel() {
  }

  public static FloatingPanel create() {
    return new FloatingPanel();
  }

  public void setContent(WidgetFrame content) {
    this.content = content;
    content.setParent(this);
    repaint();
  }

  public void setHorizontalAlignment(HorizontalAlignment alignment) {
    this.horizontalAlignment = alignment;
  }

  public HorizontalAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public void setVerticalAlignment(VerticalAlignment alignment) {
    this.verticalAlignment = alignment;
  }

  public VerticalAlignment getVerticalAlignment() {
    return verticalAlignment;
  }

  public long getPreferredWidth() {
    return preferredWidth;
  }

  public void setPreferredWidth(long width) {
    this.preferredWidth = width;
  }

  public long getPreferredHeight() {
    return preferredHeight;
  }

  public void setPreferredHeight(long height) {
    this.preferredHeight = height;
  }

  public boolean isExpandable() {
    return expandable;
  }

  public void setExpandable(boolean expandable) {
    this.expandable = expandable;
  }

  public boolean isFloating() {
    return floating;
  }

  public void setFloating(boolean floating) {
    this.floating = floating;
  }

  public void setPopupHandler(ModuleGridSlotPopupHandler handler) {
    this.popupHandler = handler;
  }

  /** Opens the panel as a popup and tells the handler. */
  public void open() {
    setVisible(true);
    if (popupHandler != null) popupHandler.onPopupOpened();
  }

  public void close() {
    setVisible(false);
    if (popupHandler != null) popupHandler.onPopupClosed();
  }

  public ObjectValueProperty getHeaderColor() {
    return headerColor;
  }

  public ObjectValueProperty getBorderColor() {
    return borderColor;
  }
}
