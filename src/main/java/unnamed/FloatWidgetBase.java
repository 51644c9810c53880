package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of properties widget: its name and id, the properties it declares and the class of the widgets it creates.
 */
public abstract class FloatWidgetBase
{
  /** The default items 2 shared by every type of this kind. */
  protected static final List DEFAULT_ITEMS_2 = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected FloatWidgetBase(final String name, final int id)
  {
    this.name = name;
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public Parameter3 getDescriptor()
  {
    return null;
  }

  protected AbstractTimelineBase createView()
  {
    return null;
  }

  protected com.drarovan.ramona.core.Group createCoreDevice()
  {
    return newInstanceOfType();
  }

  public String getEditorPath()
  {
    return name;
  }

  public boolean isCollapsible()
  {
    return false;
  }

  public Class getDetailClass()
  {
    return Group.class;
  }

  public void activate()
  {
  }

  public void deactivate()
  {
  }

  protected void populate(List l)
  {
    l.addAll(members);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getDetailClass()}) {
      if (c != Group.class) {
        try {
          return (Group) c.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + c.getName(), e);
        }
      }
    }
    throw new IllegalStateException(name + " names no instance class");
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
