package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registry of the descriptor types as the descriptors see it: the root type that a descriptor
 * without a parent of its own inherits from, and the settings of the registry. A descriptor's own
 * settings follow the registry's settings, so a descriptor starts its list from a copy of them; a
 * descriptor that registers its settings with the registry adds them to the registry's list itself.
 */
public final class TypeSystem
{
  public static final TypeSystem INSTANCE = new TypeSystem();

  private final Settings settings = new Settings();

  private TypeSystem()
  {
  }

  /**
   * The root of the object types.
   */
  public Object getBaseType()
  {
    return ObjectType.BASE;
  }

  /** The root type, as the type it is. */
  public ObjectType getType()
  {
    return ObjectType.BASE;
  }

  public Object getObjectSchema()
  {
    return getBaseType();
  }

  public Object getPropertyBase()
  {
    return getBaseType();
  }

  public Object getRoot()
  {
    return getBaseType();
  }

  public Object getBaseClass()
  {
    return getBaseType();
  }

  /**
   * The type of the model's groups (Group, the base of every model object): descriptors of
   * messages that are groups, such as the lock requests, derive from it.
   */
  public ObjectType getGroupType()
  {
    return ObjectType.BASE;
  }

  /**
   * The root types; the registry answers for them itself.
   */
  public TypeSystem getTypes()
  {
    return this;
  }

  /**
   * The model the descriptors of settings types read their defaults from: the registry itself.
   */
  public TypeSystem getModel()
  {
    return this;
  }

  /**
   * The type a settings descriptor derives from when it names no parent of its own: the root type.
   */
  public Object getDefaultState()
  {
    return getBaseType();
  }

  public TypeSystem getRootSchemas()
  {
    return this;
  }

  public TypeSystem getBaseTypes()
  {
    return this;
  }

  public TypeSystem getSettingsTypes()
  {
    return this;
  }

  public TypeSystem getDefinitions()
  {
    return this;
  }

  public TypeSystem getModule()
  {
    return this;
  }

  public Settings getSettings()
  {
    return settings;
  }

  public Settings getBaseSettings()
  {
    return settings;
  }

  public Settings getRegistry()
  {
    return settings;
  }

  /** The schema that descriptors register their settings in: the registry's settings. */
  public Settings getSchema()
  {
    return settings;
  }

  public Settings getSettingsRegistry()
  {
    return settings;
  }

  /**
   * The template that descriptors take their defaults from: the root type.
   */
  public ObjectType getTemplate()
  {
    return ObjectType.DEFAULT_TEMPLATE;
  }

  /**
   * The settings of the registry.
   */
  public static final class Settings
  {
    private final List settings = Collections.synchronizedList(new ArrayList());

    private Settings()
    {
    }

    /**
     * The registry's own list: what is added to it is added for every descriptor that starts
     * from the registry's settings after that.
     */
    public List getSettings()
    {
      return settings;
    }

    /**
     * A copy of the registry's settings, for a descriptor to add its own to.
     */
    public List getItems()
    {
      synchronized (settings)
      {
        return new ArrayList(settings);
      }
    }

    public List getDefaults()
    {
      return getItems();
    }

    public List getDefaultFlags()
    {
      return getItems();
    }

    /** A copy of the registry's settings, as the properties a descriptor starts from. */
    public List getProperties()
    {
      return getItems();
    }

    /** A new list holding the registry's settings, for a descriptor to build its parameters in. */
    public List createList()
    {
      return getItems();
    }

    /** How many settings the registry holds now. */
    public int getCount()
    {
      return settings.size();
    }

    /** The registry these settings belong to. */
    public TypeSystem getSchema()
    {
      return INSTANCE;
    }
  }
}
