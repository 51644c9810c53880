package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of file reference: its name and id, its members and the class of the references it creates.
 */
public abstract class FileReferenceType
{
  /** Names the base type that kinds of this family derive from. */
  public static final String INSTANCE = "FileReferenceType";

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected FileReferenceType(final String name, final int id)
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

  public void initialize()
  {
  }

  protected void collectFields( final List os )
  {
    os.addAll(members);
  }

  public void postInitialize()
  {
  }

  public Class getInstanceClass()
  {
    return Group.class;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public Group getField( final FileReferenceModel context, final int nodeType )
  {
    return newInstanceOfType();
  }

  protected void setFieldDirect( final FileReferenceModel context, final int nodeType, final Group child )
  {
  }

  /** The field of the object seen as a context: the field of the file reference it is. */
  public Group getField( final com.drarovan.ramona.core.Context2 context, final int nodeType )
  {
    return getField( (FileReferenceModel) context, nodeType );
  }

  protected void setFieldDirect( final com.drarovan.ramona.core.Context2 context, final int nodeType, final Group child )
  {
    setFieldDirect( (FileReferenceModel) context, nodeType, child );
  }

  protected Group newInstance()
  {
    return newInstanceOfType();
  }

  protected void setSuperclass(final Object type)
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
    for (final Class c : new Class[] {getInstanceClass()}) {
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
