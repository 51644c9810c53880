package unnamed;

/**
 * A small label showing a count, such as the number of devices of a nested chain; drawn selected
 * or in a highlight colour as its header is.
 */
public class CountLabel extends Component {
  private final ValueHolder value = new ValueHolder();
  private boolean selected;
  private Color3 color;

  public static CountLabel create() {
    return new CountLabel();
  }

  protected CountLabel() {
  }

  /** The count shown, as a property that can be bound. */
  public ValueHolder valueProperty() {
    return value;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public Color3 getColor() {
    return color;
  }

  public void setColor(Color3 color) {
    this.color = color;
  }

  /** Holds the value shown. */
  public static final class ValueHolder {
    private Object value;

    public Object getValue() {
      return value;
    }

    public void setValue(Object value) {
      this.value = value;
    }
  }

  private Spacing margin = Spacing.none();

  /** Sets the space kept around the count. */
  public void setMargin(Spacing margin) {
    this.margin = margin;
    repaint();
  }
}
