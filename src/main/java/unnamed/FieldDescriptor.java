package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A field that a type declares: its name and id, the type that declares it, the type of the value
 * it holds, how a referenced value is stored, its key in stored documents, whether it is optional,
 * and its flags. Options such as "not_engine" are set on it after it is made.
 */
public class FieldDescriptor
{
  private final String name;
  private final int id;
  private final Object owner;
  private final Object valueType;
  private final StorageMode storage;
  private final String key;
  private final boolean optional;
  private final int flags;
  private final Map<String, Object> options = new HashMap<String, Object>();

  public FieldDescriptor(String name, int id, Object owner, Object valueType, StorageMode storage,
      String key, boolean optional, int flags)
  {
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.valueType = valueType;
    this.storage = storage;
    this.key = key;
    this.optional = optional;
    this.flags = flags;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public Object getOwner()
  {
    return owner;
  }

  public Object getValueType()
  {
    return valueType;
  }

  public StorageMode getStorage()
  {
    return storage;
  }

  /** The key the field is stored under; its name when none was given. */
  public String getKey()
  {
    return key != null ? key : name;
  }

  public boolean isOptional()
  {
    return optional;
  }

  public boolean hasFlags(int mask)
  {
    return (flags & mask) == mask;
  }

  public FieldDescriptor setOption(String option, Object value)
  {
    options.put(option, value);
    return this;
  }

  public Object getOption(String option)
  {
    return options.get(option);
  }

  /** The attribute (an option) as text, such as the "editor_type" an editor is chosen by; null when unset. */
  public String getAttribute(String name)
  {
    final Object value = getOption(name);
    return value != null ? value.toString() : null;
  }

  @Override
  public String toString()
  {
    return owner + "." + name + "(" + id + ")";
  }
}
