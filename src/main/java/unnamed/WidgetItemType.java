package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of LookupTableAtomDevicePanel: a named type singleton with an id. Its
 * registry steps are registerDefaults (the parent type), populate (the fields, inherited ones
 * first) and finishLoad. It declares no fields of its own, so an id that reaches it is unknown.
 */
public class WidgetItemType extends CellWidget implements ModuleBase2Type
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root widget item type, the parent type its direct subtypes take their defaults from. */
  public static final WidgetItemType DEFAULTS = new WidgetItemType("widget_item_type", 0);

  protected WidgetItemType(String name, int id)
  {
    super(name, id);
  }

  public void registerDefaults()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void populate(List list)
  {
    list.addAll(ownFields);
  }

  public void finishLoad()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    registerDefaults();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    populate(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    finishLoad();
  }

  public List getFields()
  {
    return fields;
  }

  /** A panel widget of this type, made through its factory method. */
  public PanelWidget getDefaultItem()
  {
    return createDefaultItem();
  }

  protected PanelWidget createDefaultItem()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The widget of this type as a timeline widget. */
  public AbstractTimelineBase getTemplate()
  {
    return createTemplate();
  }

  protected AbstractTimelineBase createTemplate()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The widget of this type as a model group. */
  public com.drarovan.ramona.core.Group getPresetWidget()
  {
    return createPresetWidget();
  }

  protected com.drarovan.ramona.core.Group createPresetWidget()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
