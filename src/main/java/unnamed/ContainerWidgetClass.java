package unnamed;

import java.util.List;

/**
 * The class of a container widget. Set-up runs in three steps: initSuperclass links the
 * superclass, collectFields gathers the field list, completeInitialization freezes it.
 */
public class ContainerWidgetClass extends WidgetClass
{
  public static final ContainerWidgetClass INSTANCE = new ContainerWidgetClass("container_widget", 0);

  private List fields;

  protected ContainerWidgetClass(String name, int id)
  {
    super(name, id);
  }

  /** First registry step: the superclass is linked. */
  public void initialize()
  {
    initSuperclass();
  }

  /** Second registry step, once every superclass is linked: the field list is gathered. */
  public void resolve()
  {
    completeInitialization();
  }

  public void initSuperclass()
  {
    // The root container class has no superclass.
  }

  /** Appends the superclass's fields; subclasses add their own after calling this. */
  protected void collectFields(List list)
  {
    if (getSuperclass() != null) {
      list.addAll(getSuperclass().getFields());
    }
  }

  public void completeInitialization()
  {
    fields = new java.util.ArrayList();
    collectFields(fields);
  }

  public List getCollectedFields()
  {
    return fields;
  }

  public Class getInstanceClass()
  {
    return ContainerWidget.class;
  }

  public String getPackagePath()
  {
    return "core";
  }
}
