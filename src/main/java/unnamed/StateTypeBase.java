package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of timeline state: its name and id, the tracks it declares and the class of the states it creates.
 */
public abstract class StateTypeBase
{
  /** The default tracks shared by every type of this kind. */
  protected static final List DEFAULT_TRACKS = new ArrayList();

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected StateTypeBase(final String name, final int id)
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

  public void initTracks()
  {
  }

  protected void loadTracks(List tracks)
  {
    members.addAll(tracks);
  }

  /** Appends one track of this type after the given tracks, which are already loaded. */
  protected void loadTracks(final Object track, final List tracks)
  {
    members.add(track);
  }

  public void reset()
  {
  }

  public Class getStateClass()
  {
    return Group.class;
  }

  public String getTypeName()
  {
    return name;
  }

  protected void setFieldValue(final Context2 context, final int fieldIndex, final Group value)
  {
  }

  public Group getFieldValue(final Context2 context, final int fieldIndex)
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getStateClass()}) {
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
