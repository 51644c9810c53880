package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of TempoValueEventType: a named type singleton with an id. Its registry steps are
 * defineHierarchy (the parent type), collectParameters (the fields, inherited ones first) and finishDefinition. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class EventAtomType extends Track4 implements DeviceNodeBaseType, CurveNodeType, TimedEventType
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final EventAtomType INSTANCE = new EventAtomType("event_atom_type", 0);

  protected EventAtomType(String name, int id)
  {
    super(name, id);
  }

  public void defineHierarchy()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void collectParameters(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void finishDefinition()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    defineHierarchy();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    collectParameters(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    finishDefinition();
  }

  public List getFields()
  {
    return fields;
  }

  /** A new event of this type. */
  protected EventAtom newEvent()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
