package unnamed;

import com.drarovan.ramona.core.ValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of a device: a component that holds child components and has a name, a size that can
 * follow its content, and a grid whose visibility can be switched.
 */
public class Panel extends Component implements ValueObject
{
  /** One editable value of a panel, such as its name or its width; its listeners hear each change. */
  public static final class Model extends ValueCell implements ValueObject
  {
    Model(final Object value)
    {
      super(value);
    }

    @Override
    public String toString()
    {
      return String.valueOf(getValue());
    }
  }

  private final List<Component> children = new ArrayList<>();
  private final Model name = new Model("");
  private final Model width = new Model(0);
  private final Model height = new Model(0);
  private final Model autoWidth = new Model(Boolean.TRUE);
  private final Model autoHeight = new Model(Boolean.TRUE);
  private final Model gridVisible = new Model(Boolean.FALSE);
  private final Model gridSnap = new Model(Boolean.FALSE);

  public static Panel create()
  {
    return new Panel();
  }

  protected Panel()
  {
  }

  public void add(final Component child)
  {
    assert child != null;
    children.add(child);
  }

  public Model getNameModel()
  {
    return name;
  }

  public Model getWidthModel()
  {
    return width;
  }

  public Model getHeightModel()
  {
    return height;
  }

  public Model getAutoWidthModel()
  {
    return autoWidth;
  }

  public Model getAutoHeightModel()
  {
    return autoHeight;
  }

  /** The panel's grid settings, which the panel holds itself. */
  public Panel getGrid()
  {
    return this;
  }

  public Model getVisibleModel()
  {
    return gridVisible;
  }

  /** Whether elements placed on the panel snap to its grid. */
  public Model getSnapModel()
  {
    return gridSnap;
  }
}
