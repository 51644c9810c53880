/*
 * An abstract base that stores a type's name and id, collects registered members into a list, and
 * gives hooks with defaults for subclasses to override. Item accessors that take a Component
 * forward to the component hooks, and the field accessors that take a Context2 forward to the
 * context hooks. Each hook that returns a Group builds a fresh object through newInstanceOfType,
 * using the item class or object class a subclass names. A subclass that names neither makes those
 * hooks throw.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of widget or panel item: its name and id, the properties and states it registers and the class of the instances it creates. Each hook has a default that a kind overrides where it differs.
 */
public abstract class DeviceTypeBase
{
  /** The default state shared by every type of this kind. */
  protected static final List DEFAULT_STATE = new ArrayList();

  /** The properties shared by every type of this kind. */
  protected static final List properties = new ArrayList();

  /**
   * Used by getName, getCategoryPath, getPath and toString, and in the message when no instance
   * class is named.
   */
  private final String name;
  private final int id;
  private Object superType;
  /**
   * Filled by addProperty, addBase and collectParameter, and copied out by collectProperties and
   * collectFields.
   */
  private final List members = new ArrayList();

  protected DeviceTypeBase(final String name, final int id)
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

  public void initProperties()
  {
  }

  /**
   * Appends to the caller's list without clearing it, so passing the same list twice adds every
   * member twice.
   */
  protected void collectProperties(final List list)
  {
    list.addAll(members);
  }

  public void onReset()
  {
  }

  /**
   * Keeping Group.class here makes newInstanceOfType skip this hook and try getObjectClass
   * instead.
   */
  public Class getItemClass()
  {
    return Group.class;
  }

  public boolean isPersistent()
  {
    return false;
  }

  public String getCategoryPath()
  {
    return name;
  }

  /**
   * Java picks the overload from the declared type of the argument at compile time, so only a call
   * whose argument is declared as Component reaches the forwarding versions further down.
   */
  public void setObjectValueOnItem(final DeviceItem item, final int i, final EventListener listener)
  {
  }

  public void setObjectFieldOnItem(final DeviceItem item, final int i, final EventListener listener)
  {
  }

  public void setBooleanFieldOnItem(final DeviceItem item, final int i, final boolean value)
  {
  }

  public void setBooleanValueOnItem(final DeviceItem item, final int i, final boolean value)
  {
  }

  public boolean getOwnBooleanOnItem(final DeviceItem item, final int i)
  {
    return false;
  }

  protected void setOwnBooleanOnItem(final DeviceItem item, final int i, final boolean value)
  {
  }

  // A widget kind's item is its component: the item accessors called with a component go to the
  // component hooks.

  public void setObjectValueOnItem(final Component item, final int i, final EventListener listener)
  {
    setObjectValueOnComponent(item, i, listener);
  }

  public void setObjectFieldOnItem(final Component item, final int i, final EventListener listener)
  {
    setObjectFieldOnComponent(item, i, listener);
  }

  public void setBooleanFieldOnItem(final Component item, final int i, final boolean value)
  {
    setBooleanFieldOnComponent(item, i, value);
  }

  public void setBooleanValueOnItem(final Component item, final int i, final boolean value)
  {
    setBooleanValueOnComponent(item, i, value);
  }

  public boolean getOwnBooleanOnItem(final Component item, final int i)
  {
    return getOwnBooleanOnComponent(item, i);
  }

  protected void setOwnBooleanOnItem(final Component item, final int i, final boolean value)
  {
    setOwnBooleanOnComponent(item, i, value);
  }

  /**
   * Returns a new instance on every call rather than a stored value, and throws
   * IllegalStateException when neither class hook names a class.
   */
  public com.drarovan.ramona.core.Group getGroupValueOnComponent(final Component component, final int i)
  {
    return newInstanceOfType();
  }

  protected void setGroupFieldOnComponent(final Component component, final int i, final com.drarovan.ramona.core.Group group)
  {
  }

  public void setObjectValueOnComponent(final Component component, final int i, final EventListener listener)
  {
  }

  public void setObjectFieldOnComponent(final Component component, final int i, final EventListener listener)
  {
  }

  public void setBooleanFieldOnComponent(final Component component, final int i, final boolean value)
  {
  }

  public void setBooleanValueOnComponent(final Component component, final int i, final boolean value)
  {
  }

  public boolean getOwnBooleanOnComponent(final Component component, final int i)
  {
    return false;
  }

  protected void setOwnBooleanOnComponent(final Component component, final int i, final boolean value)
  {
  }

  protected void setGroupFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final com.drarovan.ramona.core.Group group)
  {
  }

  public com.drarovan.ramona.core.Group getGroupValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i)
  {
    return newInstanceOfType();
  }

  public void setObjectValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final EventListener listener)
  {
  }

  public void setObjectFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final EventListener listener)
  {
  }

  public void setBooleanFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value)
  {
  }

  public void setBooleanValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value)
  {
  }

  protected void setOwnBooleanOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value)
  {
  }

  public boolean getOwnBooleanOnContext(final com.drarovan.ramona.core.Context2 context, final int i)
  {
    return false;
  }

  protected com.drarovan.ramona.core.Group createDefaultItem()
  {
    return newInstanceOfType();
  }

  public void registerDefaults()
  {
  }

  protected void collectFields(List list)
  {
    list.addAll(members);
  }

  public void init()
  {
  }

  public Class getObjectClass()
  {
    return Group.class;
  }

  public String getPath()
  {
    return name;
  }

  public ChildParameter getChildWidgetsDescriptor()
  {
    return null;
  }

  protected void setField(Component component, int fieldId, com.drarovan.ramona.core.Group value)
  {
  }

  /**
   * Ignores component and fieldId and makes a new instance, just as getGroupValueOnComponent does.
   */
  public com.drarovan.ramona.core.Group getField(Component component, int fieldId)
  {
    return newInstanceOfType();
  }

  /** A field of an item known as a context: the context field hooks. */
  protected void setField(com.drarovan.ramona.core.Context2 context, int fieldId, com.drarovan.ramona.core.Group value)
  {
    // This overload is picked when the argument is declared as Context2.
    setGroupFieldOnContext(context, fieldId, value);
  }

  public com.drarovan.ramona.core.Group getField(com.drarovan.ramona.core.Context2 context, int fieldId)
  {
    return getGroupValueOnContext(context, fieldId);
  }

  /**
   * Only the first argument goes into members; a1 is not kept.
   */
  protected void addProperty(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  protected void addBase(final Object value)
  {
    members.add(value);
  }

  protected void collectParameter(final Object a0, final Object a1)
  {
    members.add(a0);
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    // The item class wins over the object class. For example, if getItemClass returns Group.class
    // and getObjectClass returns some subclass X, the loop skips the first entry and builds an X.
    for (final Class c : new Class[] {getItemClass(), getObjectClass()}) {
      if (c != Group.class) {
        try {
          // Needs a public or accessible no-argument constructor. A missing, inaccessible or
          // failing constructor, or an abstract class, ends in IllegalStateException with the
          // reflective error as its cause. A class that is not a Group fails the cast with
          // ClassCastException.
          return (Group) c.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + c.getName(), e);
        }
      }
    }
    // Reached only when both hooks still return Group.class.
    throw new IllegalStateException(name + " names no instance class");
  }

  @Override
  public String toString()
  {
    // For example, name "knob" and id 3 give "knob#3" while superType is null, and "knob#3 : "
    // followed by the super type's string once it is set.
    return name + "#" + id + (superType != null ? " : " + superType : "");
  }
}
