package unnamed;

import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

/**
 * The class of a control widget. initLayout builds the field list through applyLayout; fields are
 * read and written by their id, and a subclass answers the ids of its own fields, handing the
 * rest up. The base class declares no fields, so any id that reaches it is unknown.
 */
public class ControlWidgetClass extends ContainerWidgetClass
{
  /** The fields every control widget has: none beyond those of its superclasses. */
  public static final List BASE_ATTRIBUTES = Collections.emptyList();

  private List layout;

  protected ControlWidgetClass(String name, int id)
  {
    super(name, id);
  }

  public void initLayout()
  {
    applyLayout(BASE_ATTRIBUTES);
  }

  /** Records the layout; subclasses add their fields after calling this. */
  protected void applyLayout(List attrs)
  {
    layout = attrs;
  }

  public void reset()
  {
    layout = null;
  }

  public Class getContentClass()
  {
    return ControlWidget.class;
  }

  public String getCategory()
  {
    return "core";
  }

  /** Makes a new instance; only concrete widget classes can. */
  protected ControlWidget createBase()
  {
    throw new UnsupportedOperationException(getName() + " is abstract");
  }

  protected Group createGroup()
  {
    return createBase();
  }

  protected void setField(ModelObject owner, int tag, Object value)
  {
    throw new IllegalArgumentException("no field " + tag + " in " + getName());
  }

  public Object getField(ModelObject owner, int tag)
  {
    throw new IllegalArgumentException("no field " + tag + " in " + getName());
  }
}
