package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root of the widget classes: a class has a name, a nonzero id, an optional superclass and the
 * fields it declares itself; its full field list is the superclass's followed by its own.
 */
public class GroupClass extends com.drarovan.flt.widget.core.timeline.AudioNoteSequenceWidget implements ModelObjectClass
{
  private GroupClass superclass;
  private final List ownFields = new ArrayList();

  protected GroupClass(String name, int id)
  {
    super(name, id);
  }

  public GroupClass getSuperclass()
  {
    return superclass;
  }

  public void setSuperclass(GroupClass superclass)
  {
    assert Assertions3.check(superclass != this);
    this.superclass = superclass;
  }

  public boolean isSubclassOf(GroupClass other)
  {
    for (GroupClass c = this; c != null; c = c.superclass) {
      if (c == other) {
        return true;
      }
    }
    return false;
  }

  /**
   * Declares a field of this class, after the fields of the given base layout (which may be a
   * shared, unmodifiable list and is left as it is).
   */
  protected void addField(Object field, List baseLayout)
  {
    if (!ownFields.contains(field)) {
      ownFields.add(field);
    }
  }

  public List getOwnFields()
  {
    return Collections.unmodifiableList(ownFields);
  }

  /** The superclass's fields, then this class's own. */
  public List getFields()
  {
    List all = new ArrayList();
    if (superclass != null) {
      all.addAll(superclass.getFields());
    }
    all.addAll(ownFields);
    return all;
  }

  /** Instances are groups, as for every descriptor. */
  @Override
  protected Class instanceClass()
  {
    return com.drarovan.ramona.core.Group.class;
  }
}
