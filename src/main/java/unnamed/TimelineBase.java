/*
 * Describes one model type by name and numeric id. It collects the descriptors registered through
 * addDescriptor, which addProperties copies out, and keeps string-keyed flags in insertion order.
 * The property hooks taking an AbstractLaneContainer are no-ops or fixed answers that subclasses
 * override. The overloads taking a Context2 cast their entity through asContainer and then
 * dispatch to those hooks, so any other entity fails with IllegalArgumentException. New instances
 * are built by reflection from the no-argument constructor of the class getItemClass names.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one kind of note timeline: its name and id, the timelines it declares and the class of the timelines it creates.
 */
public abstract class TimelineBase
{
  /** The default properties shared by every type of this kind. */
  protected static final List DEFAULT_PROPERTIES = new ArrayList();

  private final String name;
  private final int id;
  /**
   * Shown after the name in toString when it is not null.
   */
  private Object superType;
  /**
   * Filled by addDescriptor in call order; it is a list, so the same descriptor added twice
   * appears twice.
   */
  private final List members = new ArrayList();
  /**
   * Written by setFlag; setting an existing key replaces its value but keeps its first position.
   */
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  protected TimelineBase(final String name, final int id)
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

  protected void addProperties(final List descriptors)
  {
    // Appends rather than replaces, so whatever the caller's list already holds stays ahead of
    // this type's members.
    descriptors.addAll(members);
  }

  public void reset()
  {
  }

  public Class getItemClass()
  {
    // Group here means no instance class: newInstanceOfType refuses it, so a subclass whose
    // instances are created must override this.
    return Group.class;
  }

  public boolean isPersistent()
  {
    return false;
  }

  public AuthorizedUsersProperty getDescriptor()
  {
    return null;
  }

  protected void removeReference(final AbstractLaneContainer entity, final int property, final ListObserver descriptor)
  {
  }

  protected void setReference(final AbstractLaneContainer entity, final int property, final ListObserver descriptor)
  {
  }

  protected void clearProperty(final AbstractLaneContainer entity, final int property)
  {
  }

  protected void setElementFlag(final AbstractLaneContainer entity, final int property, final Group entry, final int index, final boolean flag)
  {
  }

  protected void setElement(final AbstractLaneContainer entity, final int property, final Group entry, final int index)
  {
  }

  public int indexOfElement(final AbstractLaneContainer entity, final int property, final Group entry)
  {
    return id;
  }

  public Group getElement(final AbstractLaneContainer entity, final int property, final int index)
  {
    // Ignores the container and index and builds a new instance on every call, so it throws
    // IllegalStateException when getItemClass is Group.
    return newInstanceOfType();
  }

  public int getIntProperty(final AbstractLaneContainer entity, final int property)
  {
    return id;
  }

  public List getListProperty(final AbstractLaneContainer entity, final int property)
  {
    return null;
  }

  protected void setListProperty(final AbstractLaneContainer entity, final int property, final List value)
  {
  }

  /*
   * The same dispatch for any model object: a lane container goes to the overloads above, any
   * other object has no property of this type.
   */

  protected void removeReference(final com.drarovan.ramona.core.Context2 entity, final int property, final ListObserver descriptor)
  {
    // Each Context2 overload reaches the AbstractLaneContainer overload because asContainer
    // returns that static type; passing the Context2 on unchanged would select this same overload
    // and recurse.
    removeReference(asContainer(entity, property), property, descriptor);
  }

  protected void setReference(final com.drarovan.ramona.core.Context2 entity, final int property, final ListObserver descriptor)
  {
    setReference(asContainer(entity, property), property, descriptor);
  }

  protected void clearProperty(final com.drarovan.ramona.core.Context2 entity, final int property)
  {
    clearProperty(asContainer(entity, property), property);
  }

  protected void setElementFlag(final com.drarovan.ramona.core.Context2 entity, final int property, final Group entry, final int index, final boolean flag)
  {
    setElementFlag(asContainer(entity, property), property, entry, index, flag);
  }

  protected void setElement(final com.drarovan.ramona.core.Context2 entity, final int property, final Group entry, final int index)
  {
    setElement(asContainer(entity, property), property, entry, index);
  }

  public int indexOfElement(final com.drarovan.ramona.core.Context2 entity, final int property, final Group entry)
  {
    return indexOfElement(asContainer(entity, property), property, entry);
  }

  public Group getElement(final com.drarovan.ramona.core.Context2 entity, final int property, final int index)
  {
    return getElement(asContainer(entity, property), property, index);
  }

  public int getIntProperty(final com.drarovan.ramona.core.Context2 entity, final int property)
  {
    return getIntProperty(asContainer(entity, property), property);
  }

  public List getListProperty(final com.drarovan.ramona.core.Context2 entity, final int property)
  {
    return getListProperty(asContainer(entity, property), property);
  }

  protected void setListProperty(final com.drarovan.ramona.core.Context2 entity, final int property, final List value)
  {
    setListProperty(asContainer(entity, property), property, value);
  }

  private AbstractLaneContainer asContainer(final Object entity, final int property)
  {
    // A null entity fails instanceof and so also ends in the exception below.
    if (entity instanceof AbstractLaneContainer) {
      return (AbstractLaneContainer) entity;
    }
    // For example, a type named notes asked for property 3 on a non-container gives "notes has no
    // property 3 on " followed by the entity.
    throw new IllegalArgumentException(name + " has no property " + property + " on " + entity);
  }

  protected Group createInstance()
  {
    return newInstanceOfType();
  }

  protected void addDescriptor(final Object a0, final Object a1)
  {
    // Only the first argument is registered as a member.
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    // The array holds just getItemClass's result, so at most one class is tried.
    for (final Class c : new Class[] {getItemClass()}) {
      if (c != Group.class) {
        try {
          // Needs a no-argument constructor the caller can reach; a missing or inaccessible one,
          // or one that throws, raises a ReflectiveOperationException, rewrapped below.
          return (Group) c.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + c.getName(), e);
        }
      }
    }
    // Reached only when getItemClass returns Group itself.
    throw new IllegalStateException(name + " names no instance class");
  }

  public void setFlag(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  @Override
  public String toString()
  {
    // For example, name notes, id 2 and no super type give "notes#2".
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }

  /** The type of the timelines of this kind, as commands name their result: the kind itself. */
  public TimelineBase getObjectType()
  {
    return this;
  }
}
