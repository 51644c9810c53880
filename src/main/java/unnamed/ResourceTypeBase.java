package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base type descriptor of SamplerResourceType: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class ResourceTypeBase extends Device2<Object>
{
  private final String name;
  private final int id;
  protected final List ownFields = new ArrayList();

  protected ResourceTypeBase(String name, int id)
  {
    super(name, id);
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

  public static final ResourceTypeBase BASE_TYPE = new ResourceTypeBase("resource_type_base", 0);

  public void initParent()
  {
    // The base adds nothing of its own.
  }

  protected void collectFields(List typeList)
  {
    typeList.addAll(ownFields);
  }

  public void initFields()
  {
    // The base adds nothing of its own.
  }

  public Class getInstanceClass()
  {
    return ResourceTypeBase.class;
  }

  public String getGroupName()
  {
    return getName();
  }

  protected Map getChildMap(com.drarovan.ramona.core.Container parent, int instanceType)
  {
    throw new IllegalArgumentException("no field " + instanceType + " in " + getName());
  }

  protected com.drarovan.ramona.core.Group getNamedChild(com.drarovan.ramona.core.Container parent, int instanceType, String instanceName)
  {
    throw new IllegalArgumentException("no field " + instanceType + " in " + getName());
  }

  public com.drarovan.ramona.core.Group getChild(com.drarovan.ramona.core.Container parent, int instanceType)
  {
    throw new IllegalArgumentException("no field " + instanceType + " in " + getName());
  }

  /** Declares a field of this type, after the fields of the given base list. */
  protected void addField(FieldDescriptor field, List baseFields)
  {
    if (!ownFields.contains(field)) {
      ownFields.add(field);
    }
  }

  // The generic entry points by model object and field id that the resource types override;
  // the base keeps the values by id (Device2's store) and tells the listeners of a set value.

  public void addParameters()
  {
    // The base adds nothing of its own.
  }

  public boolean isSupported()
  {
    return true;
  }

  public boolean isEngineWide()
  {
    return false;
  }

  public String getCategoryName()
  {
    return getGroupName();
  }

  public com.drarovan.ramona.core.Group createGig(ResourceBase parent, int instanceType)
  {
    throw new IllegalArgumentException("no field " + instanceType + " in " + getName());
  }

  public com.drarovan.ramona.core.Group createRootGig()
  {
    return instantiate();
  }

  protected void removeSignalListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    unlisten(object, id, listener);
  }

  protected void addSignalListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    listen(object, id, listener);
  }

  public void removeStringListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    unlisten(object, id, listener);
  }

  public void addStringListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    listen(object, id, listener);
  }

  protected void setObjectValue(com.drarovan.ramona.core.ModelObject object, int id, Object value)
  {
    store(object, id, value, true);
  }

  protected Object createObjectValue(com.drarovan.ramona.core.ModelObject object, int id, Object[] arguments)
  {
    throw new IllegalArgumentException("no object field " + id + " in " + getName());
  }

  public Object invokeAction(com.drarovan.ramona.core.ModelObject object, int id, List arguments)
  {
    return invoke(object, id, arguments);
  }

  protected void unbindValue(com.drarovan.ramona.core.ModelObject object, int id, ListBinding binding)
  {
    unlisten(object, id, binding);
  }

  protected void bindValue(com.drarovan.ramona.core.ModelObject object, int id, ListBinding binding)
  {
    listen(object, id, binding);
  }

  protected void clearList(com.drarovan.ramona.core.ModelObject object, int id)
  {
    listOf(object, id).clear();
  }

  protected void insertListItem(com.drarovan.ramona.core.ModelObject object, int id, com.drarovan.ramona.core.Group item, int index, boolean notify)
  {
    insert(object, id, item, index);
  }

  protected void addListItem(com.drarovan.ramona.core.ModelObject object, int id, com.drarovan.ramona.core.Group item, int index)
  {
    insert(object, id, item, index);
  }

  public int indexOfListItem(com.drarovan.ramona.core.ModelObject object, int id, com.drarovan.ramona.core.Group item)
  {
    return listOf(object, id).indexOf(item);
  }

  public com.drarovan.ramona.core.Group getListItem(com.drarovan.ramona.core.ModelObject object, int id, int index)
  {
    return (com.drarovan.ramona.core.Group) listOf(object, id).get(index);
  }

  public int getListSize(com.drarovan.ramona.core.ModelObject object, int id)
  {
    return listOf(object, id).size();
  }

  public List getListField(com.drarovan.ramona.core.ModelObject object, int id)
  {
    return listOf(object, id);
  }

  protected void setListField(com.drarovan.ramona.core.ModelObject object, int id, List list)
  {
    store(object, id, list, false);
  }

  protected void setGigField(com.drarovan.ramona.core.ModelObject object, int id, com.drarovan.ramona.core.Group gig)
  {
    store(object, id, gig, false);
  }

  public com.drarovan.ramona.core.Group getGig(com.drarovan.ramona.core.ModelObject object, int id)
  {
    return (com.drarovan.ramona.core.Group) valueOf(object, id);
  }

  public void applyStringValue(com.drarovan.ramona.core.ModelObject object, int id, String value)
  {
    store(object, id, value, true);
  }

  public void setStringProperty(com.drarovan.ramona.core.ModelObject object, int id, String value)
  {
    store(object, id, value, true);
  }

  protected void setStringField(com.drarovan.ramona.core.ModelObject object, int id, String value)
  {
    store(object, id, value, false);
  }

  public String getStringField(com.drarovan.ramona.core.ModelObject object, int id)
  {
    return (String) valueOf(object, id);
  }

  public void removeBooleanListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    unlisten(object, id, listener);
  }

  public void addBooleanListener(com.drarovan.ramona.core.ModelObject object, int id, EventListener listener)
  {
    listen(object, id, listener);
  }

  public void setBooleanProperty(com.drarovan.ramona.core.ModelObject object, int id, boolean value)
  {
    store(object, id, Boolean.valueOf(value), true);
  }

  protected void setBooleanField(com.drarovan.ramona.core.ModelObject object, int id, boolean value)
  {
    store(object, id, Boolean.valueOf(value), false);
  }

  public boolean getBooleanProperty(com.drarovan.ramona.core.ModelObject object, int id)
  {
    return booleanValue(object, id);
  }

  // A Group is both a ModelObject and a Context2: these overloads answer calls with a group (the
  // resource types' default branches) directly from the store, so neither base overload is picked.

  protected void setStringField(com.drarovan.ramona.core.Group object, int id, String value)
  {
    store(object, id, value, false);
  }

  public void setStringProperty(com.drarovan.ramona.core.Group object, int id, String value)
  {
    store(object, id, value, true);
  }

  public void addStringListener(com.drarovan.ramona.core.Group object, int id, EventListener listener)
  {
    listen(object, id, listener);
  }

  public void removeStringListener(com.drarovan.ramona.core.Group object, int id, EventListener listener)
  {
    unlisten(object, id, listener);
  }

  protected void setBooleanField(com.drarovan.ramona.core.Group object, int id, boolean value)
  {
    store(object, id, Boolean.valueOf(value), false);
  }

  public void setBooleanProperty(com.drarovan.ramona.core.Group object, int id, boolean value)
  {
    store(object, id, Boolean.valueOf(value), true);
  }

  public boolean getBooleanProperty(com.drarovan.ramona.core.Group object, int id)
  {
    return booleanValue(object, id);
  }

  public int getListSize(com.drarovan.ramona.core.Group object, int id)
  {
    return listOf(object, id).size();
  }

  public com.drarovan.ramona.core.Group getListItem(com.drarovan.ramona.core.Group object, int id, int index)
  {
    return (com.drarovan.ramona.core.Group) listOf(object, id).get(index);
  }

  public int indexOfListItem(com.drarovan.ramona.core.Group object, int id, com.drarovan.ramona.core.Group item)
  {
    return listOf(object, id).indexOf(item);
  }

  protected void clearList(com.drarovan.ramona.core.Group object, int id)
  {
    listOf(object, id).clear();
  }

    // The types that sampler resource types name for their fields and action parameters.

    /** The type of a sampler zone. */
    public static final class ZoneType {
        public static final ZoneType INSTANCE = new ZoneType();

        private ZoneType() {
        }

        /** What the type says about its values: itself. */
        public ZoneType getTypeInfo() {
            return this;
        }
    }

    /** The type of a reference to a sample. */
    public static final class SampleReferenceType {
        public static final SampleReferenceType INSTANCE = new SampleReferenceType();

        private SampleReferenceType() {
        }

        public SampleReferenceType getTypeInfo() {
            return this;
        }
    }

    /** The type of a resource. */
    public static final class ResourceType {
        public static final ResourceType INSTANCE = new ResourceType();

        private ResourceType() {
        }

        public ResourceType getTypeInfo() {
            return this;
        }
    }

    /** The type of the group that holds the zones of no other group. */
    public static final class UngroupedZonesGroupType {
        public static final UngroupedZonesGroupType INSTANCE = new UngroupedZonesGroupType();

        private UngroupedZonesGroupType() {
        }

        public UngroupedZonesGroupType getTypeInfo() {
            return this;
        }
    }

    /** The type of a resource's display settings. */
    public static final class DisplaySettingsType {
        public static final DisplaySettingsType INSTANCE = new DisplaySettingsType();

        private DisplaySettingsType() {
        }

        public DisplaySettingsType getTypeInfo() {
            return this;
        }
    }

    /** The type of a zone's loop mode. */
    public static final class LoopModeType {
        public static final LoopModeType INSTANCE = new LoopModeType();

        private LoopModeType() {
        }

        public LoopModeType getType() {
            return this;
        }
    }

    /** The display settings field of a resource type: one owned object, stored under its key. */
    public static class DisplaySettingsParameter extends ObjectProperty {
        public DisplaySettingsParameter(final String name, final int id, final Object declaringType, final Object targetType,
            final String key, final int flags) {
            super(name, id, declaringType, targetType, StorageMode.STRONG, key, true, flags);
        }
    }
}
