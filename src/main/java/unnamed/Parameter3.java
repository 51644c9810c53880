package unnamed;

import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one relationship of a model type: its name and id, the type that declares it, the type
 * of its target, how the target is stored, and attributes such as "not_engine". It is the field
 * descriptor of the relationship (FC SamplerResourceType/MultisampleResource type it so).
 */
public class Parameter3 extends FieldDescriptor
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Object targetType;
  private final StorageMode storageMode;
  private final String elementName;
  private final boolean many;
  private final int flags;
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  public Parameter3(final String name, final int id, final Object declaringType, final Object targetType,
      final StorageMode storageMode, final String elementName, final boolean many, final int flags)
  {
    super(name, id, declaringType, targetType, storageMode, elementName, many, flags);
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.targetType = targetType;
    this.storageMode = storageMode;
    this.elementName = elementName;
    this.many = many;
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

  public int getRelationId()
  {
    return id;
  }

  public StorageMode getStorageMode()
  {
    return storageMode;
  }

  /** The type that declares this relationship. */
  public TypeRef getDeclaringType()
  {
    return (TypeRef) declaringType;
  }

  /** The declared type of the target, when it is a TypeRef; null otherwise. */
  public TypeRef getTargetTypeRef()
  {
    return targetType instanceof TypeRef ? (TypeRef) targetType : null;
  }

  /** The collection that this relationship holds in group, or null. */
  public Collection2 get(final Group group)
  {
    final Object value = group.getField(id);
    return value instanceof Collection2 ? (Collection2) value : null;
  }

  /** The object that group holds under this relationship, or null. */
  public Context2 getTarget(final Group group)
  {
    return (Context2) group.getField(id);
  }

  public void setAttribute(final String key, final Object value)
  {
    attributes.put(key, value);
  }

  /** The attribute as text; null when unset. */
  @Override
  public String getAttribute(final String key)
  {
    final Object value = attributes.get(key);
    return value != null ? value.toString() : null;
  }

  @Override
  public Parameter3 setOption(final String key, final Object value)
  {
    super.setOption(key, value);
    setAttribute(key, value);
    return this;
  }

  public void setProperty(final String key, final Object value)
  {
    setAttribute(key, value);
  }

  public void put(final String key, final Object value)
  {
    setAttribute(key, value);
  }

  public void addAttribute(final String key, final Object value)
  {
    setAttribute(key, value);
  }

  public void putAttribute(final String key, final Object value)
  {
    setAttribute(key, value);
  }

  public void setFlag(final String key, final Object value)
  {
    setAttribute(key, value);
  }

  @Override
  public String toString()
  {
    return name + "#" + id + (many ? "[]" : "") + " (" + elementName + ", " + storageMode + ", " + flags + ")";
  }

  /** The kind of the member: its name key, which callers compare with the keys of known members. */
  public int getKind()
  {
    return id;
  }

  /** The id of the member, as the definitions of collections are told apart by it. */
  public int getTypeId()
  {
    return id;
  }

  /** The type that owns the member (the type it was declared on), which messages name. */
  public ModuleClass getOwnerType()
  {
    return (ModuleClass) declaringType;
  }
}
