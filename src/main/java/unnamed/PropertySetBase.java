package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of the property widgets: the properties they show, the class of the component
 * that shows them, and the panel and editor they make. Each subclass sets the single instance and
 * builds its properties parameter on first use.
 */
public abstract class PropertySetBase extends DetectorBase
{
  /**
   * The properties every property widget starts from.
   */
  public static final List DEFAULT_GROUP = new ArrayList();

  protected static PropertySetBase INSTANCE;
  protected static BasicParameter properties;

  protected PropertySetBase(final String name, final int id)
  {
    super(name, id);
  }

  /**
   * Set-up hook: subclasses name their property list here.
   */
  public void registerDefaults()
  {
  }

  /**
   * Collects the properties into the list given, as {@link #addParameters} does.
   */
  protected void addDefaults(final List group)
  {
    addParameters(group);
  }

  /**
   * The class of the component that shows the properties; by default the instance class.
   */
  public Class getComponentClass()
  {
    return getInstanceClass();
  }

  public boolean isVisibleInBrowser()
  {
    return true;
  }

  /**
   * The parameter that holds the selected objects whose properties are shown.
   */
  public abstract Parameter3 getProperties();

  protected abstract WidgetCore createPropertiesPanel();

  protected abstract Group createEditor();
}
