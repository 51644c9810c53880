package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.SourceObject;

/**
 * The model of a widget element: the object the element shows, with the descriptor of the
 * parameter it stands for.
 */
public abstract class ElementModel extends ElementBase implements CoreObject, StateObject, OwnedObject, SourceObject, RootObject,
    com.drarovan.ramona.core.CoreNode {

  protected ElementModel() {
  }

  /** The descriptor of the parameter this model stands for, or null when it has none. */
  public abstract ParameterDescriptor getDescriptor();
}
