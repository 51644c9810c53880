/*
 * Describes a non-top-level node type in the properties category, registered with a name and a
 * numeric id, whose instances are ArrangerNoteLaneSettings. It is used through its single
 * INSTANCE, and createInstance builds a fresh settings object on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ArrangerNoteLaneProperties extends PropertiesDescriptor
{
  private ArrangerNoteLaneProperties()
  {
    super("arranger_note_lane_properties", 1778);
  }

  @Override
  public void initSuperclass()
  {
    setSuperclass(PropertiesDescriptor.INSTANCE);
  }

  @Override
  protected void collectProperties(List paramList)
  {
    super.collectProperties(paramList);
    // Runs after the parent's properties are collected and marks this type with a not_engine
    // attribute of true.
    setAttribute("not_engine", Boolean.TRUE);
  }

  @Override
  public void completeSetup()
  {
    super.completeSetup();
  }

  @Override
  public Class getInstanceClass()
  {
    return ArrangerNoteLaneSettings.class;
  }

  protected ArrangerNoteLaneSettings createNode()
  {
    return new ArrangerNoteLaneSettings();
  }

  @Override
  public boolean isTopLevel()
  {
    return false;
  }

  @Override
  public String getCategory()
  {
    return "properties";
  }

  @Override
  protected Group createInstance()
  {
    return createNode();
  }

  public static final ArrangerNoteLaneProperties INSTANCE = new ArrangerNoteLaneProperties();
}
