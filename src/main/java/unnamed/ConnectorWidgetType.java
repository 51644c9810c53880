package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of FullDeviceConnectorWidget: a named type singleton with an id. Its registry steps are
 * onInit (the parent type), addItems (the fields, inherited ones first) and reset. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class ConnectorWidgetType extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final ConnectorWidgetType DEFAULTS = new ConnectorWidgetType("connector_widget_type", 0);

  protected ConnectorWidgetType(String name, int id)
  {
    super(name, id);
  }

  @Override
  public void onInit()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void addItems(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void reset()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    onInit();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    addItems(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    reset();
  }

  public List getFields()
  {
    return fields;
  }

  /** Takes the items of the given type: that type becomes the parent type of this one. */
  protected void addItems(Device2 parent)
  {
    inherit("addItems", parent);
  }

  /** The widget of the type as a model group. */
  protected com.drarovan.ramona.core.Group createDefaultGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
