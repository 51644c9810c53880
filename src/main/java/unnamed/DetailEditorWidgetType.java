package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of NoteEditorWidget: a named type singleton with an id. Its registry steps are
 * refresh (the parent type), applyList (the fields, inherited ones first) and reload. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class DetailEditorWidgetType extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final DetailEditorWidgetType EMPTY = new DetailEditorWidgetType("detail_editor_widget_type", 0);

  protected DetailEditorWidgetType(String name, int id)
  {
    super(name, id);
  }

  @Override
  public void refresh()
  {
    // The root adds nothing of its own.
  }

  protected void applyList(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void reload()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    refresh();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    applyList(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    reload();
  }

  public List getFields()
  {
    return fields;
  }

  /** Takes the fields of the given type: that type becomes the parent type of this one. */
  protected void applyList(Device2 parent)
  {
    inherit("applyList", parent);
  }

  /** The editor of the type as a padded box. */
  protected PaddedBox createNodeEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The editor of the type as an editor style. */
  protected EditorStyle createRowEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The editor of the type as a model group. */
  protected com.drarovan.ramona.core.Group createWidgetEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /** The parameter that describes the edited sequence; the root declares none. */
  public DetailSection getDescriptor()
  {
    throw new UnsupportedOperationException(getName() + " declares no sequence parameter");
  }
}
