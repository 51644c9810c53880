package unnamed;

import java.util.function.BooleanSupplier;

import com.drarovan.ramona.core.Group;

/**
 * An action bound to an item of a menu, a toolbar or a key map: the id it is found under, the
 * target that carries it out (a Runnable, an action, or the model that handles it) and what tells
 * whether it is enabled.
 */
public class ItemBinding extends Group implements MenuAction
{
  private final Object id;
  private final Object target;
  private final Object condition;

  protected ItemBinding(Object id, Object target, Object condition)
  {
    this.id = id;
    this.target = target;
    this.condition = condition;
  }

  public static ItemBinding create(Object id, Runnable action)
  {
    return new ItemBinding(id, action, null);
  }

  public static ItemBinding create(Object id, Object target)
  {
    return new ItemBinding(id, target, null);
  }

  /** An action that is enabled while condition (a Boolean or a BooleanSupplier) holds. */
  public static ItemBinding create(Object id, Runnable action, Object condition)
  {
    return new ItemBinding(id, action, condition);
  }

  public static ItemBinding create(Object id, Object target, Object condition)
  {
    return new ItemBinding(id, target, condition);
  }

  /** The binding of an application action, which runs the action itself. */
  public static ItemBinding forAction(ToggleWindowAction action)
  {
    return new ItemBinding(action, null, null);
  }

  /** Binds an action to the host that it runs in. */
  public static ItemBinding bind(Object action, Object host)
  {
    return new ItemBinding(action, host, null);
  }

  public Object getId()
  {
    return id;
  }

  public Object getTarget()
  {
    return target;
  }

  public boolean isEnabled()
  {
    if (Boolean.FALSE.equals(enabled.getValue())) {
      return false;
    }
    if (condition instanceof Boolean) {
      return (Boolean) condition;
    }
    if (condition instanceof BooleanSupplier) {
      return ((BooleanSupplier) condition).getAsBoolean();
    }
    return true;
  }

  /** The text shown for the binding: the target's label when it is one, else the id's title. */
  public String getDescription()
  {
    if (title.getValue() != null) {
      return String.valueOf(title.getValue());
    }
    if (target instanceof String) {
      return (String) target;
    }
    if (id instanceof ToggleWindowAction) {
      return ((ToggleWindowAction) id).getTitle();
    }
    return String.valueOf(id);
  }

  /** Carries the action out when it is enabled; returns whether it ran. */
  public boolean run()
  {
    if (!isEnabled()) {
      return false;
    }
    if (target instanceof Runnable) {
      ((Runnable) target).run();
      return true;
    }
    if (id instanceof ToggleWindowAction) {
      ((ToggleWindowAction) id).execute();
      return true;
    }
    return false;
  }

  public void setTitle(final String text)
  {
    title.setValue(text);
  }

  /** The label shown for the binding; the same as its title. */
  public void setLabel(final String text)
  {
    setTitle(text);
  }

  /** The title shown for the binding, as a bindable value; while unset the description is the usual one. */
  public ValueCell getTitleProperty()
  {
    return title;
  }

  /** Whether the binding may run, as a bindable value; true until bound to something else. */
  public ValueCell getEnabledProperty()
  {
    return enabled;
  }

  private final ValueCell title = new ValueCell(null);
  private final ValueCell enabled = new ValueCell(Boolean.TRUE);
}
