package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A component that shows one model item: it binds the item, paints through the paintables added
 * to it, and offers the item's label and value text and its pointer interactions.
 */
public abstract class ItemView extends Component {
  private Object model;
  private String label;
  private boolean initialized;
  private boolean active;
  private final List<Paintable> paintables = new ArrayList<>();

  protected ItemView() {
  }

  /** Prepares the view before its model is bound. */
  protected void initBase() {
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void activate() {
    active = true;
  }

  public boolean isActive() {
    return active;
  }

  protected void bindModel(Object model) {
    this.model = model;
    repaint();
  }

  public Object getModel() {
    return model;
  }

  /** What the view offers to selection and copying: the item it shows. */
  public State getState() {
    return new State(this);
  }

  /** The selectable state of an item view: the item it shows, as a filter entry. */
  public static final class State {
    private final ItemView view;

    State(final ItemView view) {
      this.view = view;
    }

    /**
     * The filter entry the view shows, when its item is one and is the context (any context when
     * none is given); else null.
     */
    public FilterItem findItem(final com.drarovan.ramona.core.Context2 context) {
      final Object item = view.getModel();
      if (!(item instanceof FilterItem)) {
        return null;
      }
      return context == null || context == item ? (FilterItem) item : null;
    }
  }

  /** The bound item: the browser item the view shows. */
  protected BrowserItem getSelection() {
    return (BrowserItem) model;
  }

  protected void addPaintable(Paintable paintable) {
    paintables.add(paintable);
    repaint();
  }

  public List<Paintable> getPaintables() {
    return Collections.unmodifiableList(paintables);
  }

  public String getLabel() {
    return label;
  }

  protected void setLabel(String label) {
    this.label = label;
  }

  /** The label shown for the position; by default the model's text. */
  protected String getLabelText(double x, double y) {
    return getValueText(x, y);
  }

  public String getValueText(double x, double y) {
    return model != null ? model.toString() : "";
  }

  /** The interaction a press starts; none by default. */
  protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y,
      InputModifiers modifiers, int clickCount) {
    return null;
  }

  /** The handler of a drag over the view; none by default. */
  public DragHandler createDragInteraction(double x, double y, InputModifiers modifiers,
      DoubleRectangle bounds, int order) {
    return null;
  }
}
