package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of protocol response: its name and id, the response type it derives from and the fields it declares.
 */
public abstract class ResponseType extends RequestDescriptor
{
  /** The basetype shared by every type of this kind. */
  protected static final List baseType = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected ResponseType(final String name, final int id)
  {
    super(name, id);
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

  public void initParent()
  {
  }

  protected void collectFields( List vec)
  {
    vec.addAll(members);
  }

  public void setUp()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public String getCategory()
  {
    return name;
  }

  protected void setGroupField(Group group, int field, int value)
  {
  }

  public int getGroupField(Group group, int field)
  {
    return id;
  }

  protected void setContextField(Context2 context, int field, int value)
  {
  }

  public int getContextField(Context2 context, int field)
  {
    return id;
  }

  protected Group createObject()
  {
    return newInstanceOfType();
  }

  protected void setParent(final Object type)
  {
    superType = type;
  }

  protected void addField(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getObjectClass()}) {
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
