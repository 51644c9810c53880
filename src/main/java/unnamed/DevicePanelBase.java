package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of BooleanValueDevicePanel: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class DevicePanelBase
{
  private final String name;
  private final int id;
  /** The shared default field list a panel type is filled from: no fields of its own. */
  public static final List DEFAULT_LIST = Collections.emptyList();

  protected final List ownFields = new ArrayList();

  protected DevicePanelBase(String name, int id)
  {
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

  /** Fills the type's own fields from the list, replacing any it had. */
  protected void populate(List list)
  {
    ownFields.clear();
    ownFields.addAll(list);
  }

  /** Drops the type's own fields. */
  public void deactivate()
  {
    ownFields.clear();
  }
}
