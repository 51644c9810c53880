package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A panel that shows one slot of a grid: its cell, span and pad index, its state (content, active,
 * hovered, pressed, selected), and the properties a grid binds to it.
 */
public abstract class GridSlotPanel extends Component {
  private final ObjectValueProperty titleProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty tooltipProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty linkedProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty columnProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty rowProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty styleProperty = new ObjectValueProperty(null);
  private GridSlotModel slot;
  private int column;
  private int row;
  private int columnSpan = 1;
  private int rowSpan = 1;
  private int padIndex = -1;
  private String label;
  private boolean hasContent;
  private boolean active;
  private boolean itemState;
  private boolean hovered;
  private boolean pressed;
  private boolean mouseDown;
  private boolean selected;
  private boolean valid;
  private boolean readOnly;

  protected GridSlotPanel() {
  }

  protected void bindSlot(GridSlotModel slot) {
    this.slot = slot;
    this.columnSpan = slot.getColumnSpan();
    this.rowSpan = slot.getRowSpan();
  }

  public GridSlotModel getSlot() {
    return slot;
  }

  /** The slot's module, when the slot is one. */
  public ModuleItem getObservedElement() {
    return slot instanceof ModuleItem ? (ModuleItem) slot : null;
  }

  /** Sets a bound property to the value. */
  protected void bind(Object property, Object value) {
    if (property instanceof ObjectValueProperty) ((ObjectValueProperty) property).setValue(value);
  }

  public ObjectValueProperty getTitleProperty() {
    return titleProperty;
  }

  public ObjectValueProperty getTooltipProperty() {
    return tooltipProperty;
  }

  public ObjectValueProperty getLinkedProperty() {
    return linkedProperty;
  }

  public ObjectValueProperty getColumnProperty() {
    return columnProperty;
  }

  public ObjectValueProperty getRowProperty() {
    return rowProperty;
  }

  public ObjectValueProperty getStyleProperty() {
    return styleProperty;
  }

  protected void onAttached(PanelHost host) {
  }

  protected void onDetached(PanelHost host) {
  }

  public int getColumn() {
    return column;
  }

  protected void setColumn(int column) {
    this.column = column;
    invalidateLayout();
  }

  public int getRow() {
    return row;
  }

  protected void setRow(int row) {
    this.row = row;
    invalidateLayout();
  }

  public int getColumnSpan() {
    return columnSpan;
  }

  protected void setColumnSpan(int span) {
    this.columnSpan = span;
    invalidateLayout();
  }

  public int getRowSpan() {
    return rowSpan;
  }

  protected void setRowSpan(int span) {
    this.rowSpan = span;
    invalidateLayout();
  }

  /** Marks the layout as out of date. */
  protected void invalidateLayout() {
    valid = false;
  }

  /** Lays the slot out again and repaints it. */
  protected void relayout() {
    invalidateLayout();
    validate();
    repaint();
  }

  public void validate() {
    valid = true;
  }

  public boolean isValid() {
    return valid;
  }

  public int getPadIndex() {
    return padIndex;
  }

  public void setPadIndex(int padIndex) {
    this.padIndex = padIndex;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
    repaint();
  }

  public boolean hasContent() {
    return hasContent;
  }

  protected void setHasContent(boolean hasContent) {
    this.hasContent = hasContent;
  }

  public boolean isActive() {
    return active;
  }

  protected void setActive(boolean active) {
    this.active = active;
    repaint();
  }

  /** Whether the slot's item is in the grid's current set. */
  public boolean getItemState() {
    return itemState;
  }

  public void setItemState(boolean itemState) {
    this.itemState = itemState;
    repaint();
  }

  public boolean isHovered() {
    return hovered;
  }

  protected void setHovered(boolean hovered) {
    this.hovered = hovered;
  }

  public boolean isPressed() {
    return pressed;
  }

  protected void setPressed(boolean pressed) {
    this.pressed = pressed;
  }

  public boolean isMouseDown() {
    return mouseDown;
  }

  protected void setMouseDown(boolean mouseDown) {
    this.mouseDown = mouseDown;
  }

  public boolean isSelected() {
    return selected;
  }

  protected void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public long getX() {
    return getBounds().getX();
  }

  public long getY() {
    return getBounds().getY();
  }

  /** Whether an overlay is painted over the slot's content. */
  protected boolean shouldPaintOverlay() {
    return false;
  }

  protected void paint(GraphicsContext gc) {
  }

  /** The unit width of the slot's outlines: one unit at the panel's scale. */
  public double getStrokeWidth() {
    return getScale();
  }

  /** The colours the slot outlines itself in. */
  public GridSlotColors getColors() {
    return new GridSlotColors(Palette.standard());
  }

  /** Whether the slot has the keyboard focus. */
  public boolean hasFocus() {
    return isFocused();
  }
}
