package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of BeatTimeNumberWidget: a named type singleton with an id. Its registry steps are
 * applyDefault (the parent type), loadItems (the fields, inherited ones first) and prepare. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class NumberWidgetType extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final NumberWidgetType DEFAULT_VALUE = new NumberWidgetType("number_widget_type", 0);

  protected NumberWidgetType(String name, int id)
  {
    super(name, id);
  }

  public void applyDefault()
  {
    // The root adds nothing of its own.
  }

  protected void loadItems(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void prepare()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    applyDefault();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    loadItems(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    prepare();
  }

  public List getFields()
  {
    return fields;
  }

  /** Takes the fields of the given type: that type becomes the parent type of this one. */
  protected void apply(Device2 parent)
  {
    inherit("apply", parent);
  }

  /** Whether the values of this type are numbers; the root's are not. */
  public boolean isNumeric()
  {
    return false;
  }

  /** The editor of a value of this type. */
  public ValueEditor createEditor()
  {
    return createEditorView();
  }

  protected ValueEditor createEditorView()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The widget that shows a value of this type. */
  public ValueEditor getDefaultWidget()
  {
    return createWidget();
  }

  protected ValueEditor createWidget()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The value of this type as a gig. */
  public com.drarovan.ramona.core.Gig getGig()
  {
    return (com.drarovan.ramona.core.Gig) createGig();
  }
}
