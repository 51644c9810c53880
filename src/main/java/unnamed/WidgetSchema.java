package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of MaximizedMixerTrackGroupHeaderWidget: a named type singleton with an id. Its registry steps are
 * initSuperType (the parent type), initFields (the fields, inherited ones first) and completeInit. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class WidgetSchema extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final WidgetSchema TYPE = new WidgetSchema("widget_schema", 0);

  protected WidgetSchema(String name, int id)
  {
    super(name, id);
  }

  @Override
  public void initSuperType()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void initFields(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void completeInit()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    initSuperType();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    initFields(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    completeInit();
  }

  public List getFields()
  {
    return fields;
  }
}
