package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one kind of button panel widget: its name and id, the buttons it offers and the class of the widgets it creates.
 */
public abstract class WidgetPanelDefinition
{
  /** The root type of this kind, the parent type its direct subtypes take their items from. */
  public static final WidgetPanelDefinition DEFAULT_BUTTONS = new WidgetPanelDefinition("widget_panel_definition", 0) {
  };

  private final String name;
  private final int id;
  private Object superType;
  private final List members = new ArrayList();

  protected WidgetPanelDefinition(final String name, final int id)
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

  public void registerButtons()
  {
  }

  protected void addButtons( final List buttons )
  {
    members.addAll(buttons);
  }

  /** Takes the items of the given type: that type becomes the parent type of this one. */
  protected void addButtons(final WidgetPanelDefinition parent)
  {
    superType = parent;
  }

  public void onAttach()
  {
  }

  public Class getWidgetClass()
  {
    return Group.class;
  }

  public boolean isPinnable()
  {
    return false;
  }

  public String getCategoryPath()
  {
    return name;
  }

  protected AbstractTimelineBase createModel()
  {
    return null;
  }

  protected Group createView()
  {
    return newInstanceOfType();
  }

  /** A new instance of the first class this type names that is not Group itself. */
  protected Group newInstanceOfType()
  {
    for (final Class c : new Class[] {getWidgetClass()}) {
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
