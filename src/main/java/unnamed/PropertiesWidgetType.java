package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of NoteExpressionWidgetType: a named type singleton with an id. Its registry steps are
 * buildRows (the parent type), addRows (the fields, inherited ones first) and reset. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class PropertiesWidgetType extends CellWidget
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final PropertiesWidgetType DEFAULT_ROWS = new PropertiesWidgetType("properties_widget_type", 0);

  protected PropertiesWidgetType(String name, int id)
  {
    super(name, id);
  }

  public void buildRows()
  {
    // The root adds nothing of its own.
  }

  protected void addRows(List list)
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
    buildRows();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    addRows(names);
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

  /** Takes the rows of the given type: that type becomes the parent type of this one. */
  protected void addRows(Device2 parent)
  {
    inherit("addRows", parent);
  }

  /** The class of the editor of this type; the root has none of its own. */
  public Class getEditorClass()
  {
    return instanceClass();
  }

  /** The editor panel of the type. */
  protected PanelBase createEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The editors made for contexts that are not editors of this type themselves. */
  private final java.util.Map editors = new java.util.WeakHashMap();

  /**
   * The editor of this type for a context: the context itself when it is an editor of this type,
   * else the one made for it on first use.
   */
  public Object editorFor(com.drarovan.ramona.core.Context2 context)
  {
    Class editorClass = getEditorClass();
    if (editorClass != null && editorClass.isInstance(context))
      return context;
    return editors.computeIfAbsent(context, c -> createEditor());
  }
}
