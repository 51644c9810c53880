package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of DevicePanelWidgetType: a named type singleton with an id. Its registry steps are
 * initFields (the parent type), addFields (the fields, inherited ones first) and postInit. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class ModuleBaseType extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final ModuleBaseType MODULE_FIELDS = new ModuleBaseType("module_base_type", 0);

  protected ModuleBaseType(String name, int id)
  {
    super(name, id);
  }

  @Override
  public void initFields()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void addFields(List list)
  {
    list.addAll(ownFields);
  }

  /** Takes the fields of the given type: that type becomes a parent type of this one. */
  protected void addFields(Device2 parent)
  {
    inherit("addFields", parent);
  }

  public void postInit()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    initFields();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    addFields(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    postInit();
  }

  public List getFields()
  {
    return fields;
  }

  /** The widget of this type as a module. */
  public ModuleBase2 getModulePrototype()
  {
    return newModule();
  }

  protected ModuleBase2 newModule()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The widget of this type as a timeline widget. */
  public AbstractTimelineBase getTimelinePrototype()
  {
    return newTimeline();
  }

  protected AbstractTimelineBase newTimeline()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The widget of this type as a model group. */
  public com.drarovan.ramona.core.Group getGroupPrototype()
  {
    return newGroup();
  }
}
