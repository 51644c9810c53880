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
}
