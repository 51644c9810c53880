package unnamed;

import com.drarovan.ramona.core.ValueObject;
import com.drarovan.ramona.core.Group;

/**
 * A model object that carries data of its own, such as a label, and is described by a data
 * element descriptor.
 */
public abstract class DataElement extends Group
{
  protected DataElement()
  {
  }

  // Hooks its subclass overrides.

  public abstract Device2 getContextClass();

  public abstract com.drarovan.ramona.core.Context2 toContext();

  public abstract DataObject toDataObject();

  public abstract TreeItem toTreeItem();

  public abstract ValueObject toValueObject();

  public abstract Clip2 getGroupClass();
}
