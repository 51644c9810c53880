package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The properties of an arranger onset event.
 */
public class ArrangerOnsetProperties extends Group
{
  public ArrangerOnsetProperties()
  {
  }
}
