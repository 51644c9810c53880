package unnamed;

import java.util.function.Function;

/**
 * A slot that shows one component: either one set directly, or one its factory makes from the
 * value bound to the slot.
 */
public class WidgetSlot extends Component
{
  private Function factory;
  private Component component;
  private Object value;

  public static WidgetSlot newSlot()
  {
    return new WidgetSlot();
  }

  protected WidgetSlot()
  {
  }

  /** Sets the factory that makes the slot's component from the value bound to it. */
  public void setFactory(final Function factory)
  {
    this.factory = factory;
    rebuild();
  }

  public void setComponent(final Component component)
  {
    this.component = component;
    setContent(component);
  }

  /** The slot as the target of a binding: setting its value rebuilds its component. */
  public WidgetSlot getSlot()
  {
    return this;
  }

  /** The slot as the box a panel binds its content into. */
  public WidgetSlot getBox()
  {
    return this;
  }

  public void setValue(final Object value)
  {
    this.value = value;
    rebuild();
  }

  private void rebuild()
  {
    if (factory != null && value != null) {
      setComponent((Component) factory.apply(value));
    }
  }
}
