package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of IntegerValueAtomPreset: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class PresetAtomType extends Device2<Object>
{
  protected final List ownFields = new ArrayList();

  /** The root preset atom type, the parent type its subtypes take their fields from. */
  public static final PresetAtomType INSTANCE = new PresetAtomType("preset_atom", 0);

  protected PresetAtomType(String name, int id)
  {
    super(name, id);
  }

  /** The root names no parent type. */
  public void defineHierarchy()
  {
  }

  // The integer field dispatch; an id no subtype declares is kept in the type's store for the atom.

  protected void storeField(com.drarovan.ramona.core.AtomInstance atom, int id, int value)
  {
    store(atom, id, Integer.valueOf(value), false);
  }

  protected void writeField(com.drarovan.ramona.core.Atom atom, int id, int value)
  {
    store(atom, id, Integer.valueOf(value), false);
  }

  public int readField(com.drarovan.ramona.core.Atom atom, int id)
  {
    return intValue(atom, id);
  }

  public int getParameterValue(com.drarovan.ramona.core.AtomInstance atom, int id)
  {
    return intValue(atom, id);
  }

  /** Sets the value and tells the id's listeners. */
  public void setParameter(com.drarovan.ramona.core.AtomInstance atom, int id, int value)
  {
    store(atom, id, Integer.valueOf(value), true);
  }

  public void setParameterValue(com.drarovan.ramona.core.AtomInstance atom, int id, int value)
  {
    store(atom, id, Integer.valueOf(value), true);
  }

  public void registerListener(com.drarovan.ramona.core.AtomInstance atom, int id, EventListener listener)
  {
    listen(atom, id, listener);
  }

  public void unregisterListener(com.drarovan.ramona.core.AtomInstance atom, int id, EventListener listener)
  {
    unlisten(atom, id, listener);
  }
}
